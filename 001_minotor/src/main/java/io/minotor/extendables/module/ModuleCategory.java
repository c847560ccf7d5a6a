package io.minotor.extendables.module;

public enum ModuleCategory {
    COMBAT("Combat"),
    MOVEMENT("Movement"),
    PLAYER("Player"),
    RENDER("Render"),
    HUD("HUD"),
    THEME("Theme");

    private final String name;
    private boolean hidden;
    private boolean expanded;

    ModuleCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
