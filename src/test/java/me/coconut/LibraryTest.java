package me.coconut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import me.coconut.close.MathUtils;
import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.exception.ConnectionException;
import me.coconut.open.csc.network.server.Server;
import me.coconut.open.jlb.Splitter;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.system.Timer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class LibraryTest {
    @Test
    public void splitterListsTheLinesOfAFile() throws Exception {
        File file = File.createTempFile("params", ".txt");
        Files.write(file.toPath(), "name=initclt\nsection=test\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("name=initclt", "section=test"), Splitter.listFileParams(file));
    }

    @Test
    public void serverRefusesANameAlreadyConnected() throws Exception {
        Server server = new Server(new Client("owner"));
        new Client("alice").connect(server);
        new Client("bob").connect(server);
        assertEquals(2, server.getConnected().size());
        assertThrows(ConnectionException.class, () -> new Client("alice").connect(server));
        assertEquals(2, server.getConnected().size());
    }

    @Test
    public void timerPassesOnlyAfterItsTime() {
        Timer timer = new Timer();
        assertFalse(timer.timePassed(10_000));
        timer.lastMS -= 20_000;
        assertTrue(timer.timePassed(10_000));
        assertFalse(timer.timePassed(10_000));
    }

    @Test
    public void errorReportPrintsItsDefaultTextTheSameEachTime() {
        Exception error = new Exception("100% sure");
        error.setStackTrace(new StackTraceElement[] {new StackTraceElement("A", "inner", "A.java", 1), new StackTraceElement("B", "outer", "B.java", 2)});
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ErrorReport report = new ErrorReport(error);
            report.printStackTrace();
            report.printStackTrace();
        } finally {
            System.setOut(out);
        }
        String[] reports = printed.toString().split("\n");
        assertEquals(2, reports.length);
        for (String report : reports) {
            assertTrue(report.contains("100% sure") && report.indexOf("outer") < report.indexOf("inner"));
        }
    }

    @Test
    public void mathUtilsComputes() throws Exception {
        assertEquals(6, MathUtils.gcd(12, 18));
        assertEquals(12, MathUtils.lcm(4, 6));
        assertEquals(3.0, MathUtils.nonZeroAbs(-3.0), 0);
    }
}
