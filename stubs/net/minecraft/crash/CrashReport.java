/* Stand-in for Minecraft 1.8.8's CrashReport: what went wrong, written out when the game stops. */
package net.minecraft.crash;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Unlike the game, a file with no parent directory makes getParentFile null, so saving throws. The
 * report also carries no system details.
 */
public class CrashReport {
    private final String description;
    private final Throwable cause;

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public String getCompleteReport() {
        StringWriter trace = new StringWriter();
        cause.printStackTrace(new PrintWriter(trace));
        return "---- Minecraft Crash Report ----\n\nDescription: " + description + "\n\n" + trace;
    }

    public boolean saveToFile(File file) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), getCompleteReport().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
