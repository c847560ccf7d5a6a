package io.minotor.utilities.system.file;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

public class FileUtil {

    /**
     * Lists the names of the files in a directory that end with the given extension (an empty
     * extension matches every file), without that extension, one name per line.
     */
    public static String listFiles(String directory, String extension) {
        File[] files = new File(directory).listFiles(file -> file.isFile() && file.getName().endsWith(extension));
        if (files == null || files.length == 0) {
            return "none";
        }

        return Arrays.stream(files)
                .map(file -> file.getName().substring(0, file.getName().length() - extension.length()))
                .sorted(String.CASE_INSENSITIVE_ORDER)
                .collect(Collectors.joining("\n"));
    }

    public static String deleteFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return String.format("\u00a76%s\u00a7f does not exist.", file.getName());
        }
        if (!file.delete()) {
            return String.format("Could not delete \u00a76%s\u00a7f.", file.getName());
        }
        return String.format("Deleted \u00a76%s\u00a7f successfully.", file.getName());
    }

    /**
     * Opens a file chooser on Swing's thread and waits for it. Returns the chosen file, or null when
     * the dialog was cancelled or cannot be shown.
     */
    public static File getFileFromDialog() {
        AtomicReference<File> chosenFile = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                JFileChooser fileChooser = new JFileChooser();
                if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                    chosenFile.set(fileChooser.getSelectedFile());
                }
            });
        } catch (InvocationTargetException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return chosenFile.get();
    }
}
