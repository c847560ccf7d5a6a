package io.minotor.extendables.module;

public abstract class ExtendableRenderModule extends ExtendableModule {
    protected float x;
    protected float y;
    protected float width;
    protected float height;

    public ExtendableRenderModule(String name, String description, ModuleCategory category) {
        super(name, description, category);
        setPositions();
    }

    public abstract void setPositions();

    public abstract void onChatRender(int mouseX, int mouseY, float partialTicks);
}
