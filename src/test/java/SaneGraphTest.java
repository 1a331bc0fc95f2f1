import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sane.graph.ImageButton;
import sane.graph.PrintFrame;

/** The jobs, through the applet as the launcher opens it with the sample file. Needs a display. */
class SaneGraphTest {
    SaneGraph applet;

    @BeforeEach
    void open() throws Exception {
        applet = onEdt(() -> SaneGraphViewer.open(new File("src/main/resources/sample.properties")));
        onEdt(() -> { applet.getParent().setVisible(true); return null; });
    }

    @AfterEach
    void close() throws Exception {
        onEdt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); return null; });
    }

    static <T> T onEdt(Callable<T> job) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try { result.set(job.call()); } catch (Exception e) { failure.set(e); }
        });
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    /** What the component paints. */
    static BufferedImage painted(Component c) throws Exception {
        return onEdt(() -> {
            Dimension d = c.getSize();
            BufferedImage image = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
            c.paint(image.getGraphics());
            return image;
        });
    }

    static boolean same(BufferedImage a, BufferedImage b) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return false;
        for (int x = 0; x < a.getWidth(); x++)
            for (int y = 0; y < a.getHeight(); y++)
                if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
        return true;
    }

    static int darkPixels(BufferedImage image) {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xff) < 64) n++;
        return n;
    }

    /** Presses the mouse on the button and releases it at x, as AWT delivers a click. */
    static void click(ImageButton b, int releaseX) throws Exception {
        onEdt(() -> {
            long t = System.currentTimeMillis();
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, 3, 3, 1, false, MouseEvent.BUTTON1));
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, t, 0, releaseX, 3, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    static void click(ImageButton b) throws Exception {
        click(b, 3);
    }

    /** A button paints its top left corner dark when lowered, light when raised. */
    static boolean isDown(ImageButton b) throws Exception {
        return (painted(b).getRGB(0, 0) & 0xff) < 128;
    }

    void choose(int index) throws Exception {
        onEdt(() -> {
            applet.choice.select(index);
            applet.choice.dispatchEvent(new ItemEvent(applet.choice, ItemEvent.ITEM_STATE_CHANGED,
                    applet.choice.getItem(index), ItemEvent.SELECTED));
            return null;
        });
    }

    @Test
    void opensWithTheChartOfTheInitialSet() throws Exception {
        assertEquals(1, applet.choice.getSelectedIndex());
        assertEquals("Vegetables sold", applet.canvas.getSelectedKey());
        assertTrue(darkPixels(painted(applet.canvas)) > 100);
    }

    @Test
    void choosingASetRedrawsTheChartWithIt() throws Exception {
        BufferedImage second = painted(applet.canvas);
        choose(0);
        assertEquals("Fruit sold", applet.canvas.getSelectedKey());
        assertFalse(same(second, painted(applet.canvas)));
        choose(1);
        assertTrue(same(second, painted(applet.canvas)));
    }

    @Test
    void aChartTypeButtonStaysDownAndRaisesTheOther() throws Exception {
        BufferedImage chart = painted(applet.canvas);
        click(applet.toolbar.z0);
        assertTrue(isDown(applet.toolbar.z0));
        click(applet.toolbar.z3);
        assertTrue(isDown(applet.toolbar.z3));
        assertFalse(isDown(applet.toolbar.z0));
        assertEquals("", applet.canvas.getType());
        assertTrue(same(chart, painted(applet.canvas)));
    }

    @Test
    void theOverlayButtonTurnsTheLegendOnAndOff() throws Exception {
        BufferedImage plain = painted(applet.canvas);
        click(applet.toolbar.z1);
        assertTrue(applet.canvas.hasOverlay());
        assertFalse(same(plain, painted(applet.canvas)));
        assertFalse(isDown(applet.toolbar.z1));
        click(applet.toolbar.z1);
        assertFalse(applet.canvas.hasOverlay());
        assertTrue(same(plain, painted(applet.canvas)));
    }

    @Test
    void aButtonReleasedOutsideDoesNothing() throws Exception {
        click(applet.toolbar.z1, -5);
        assertFalse(applet.canvas.hasOverlay());
        click(applet.toolbar.z0, -5);
        assertFalse(isDown(applet.toolbar.z0));
    }

    @Test
    void thePrintViewShowsTheCurrentSetsLegendAndCloses() throws Exception {
        click(applet.toolbar.z2);
        PrintFrame frame = applet.printFrame;
        assertTrue(frame.isShowing());
        assertEquals("Vegetables sold", frame.getTitle());
        Dimension wanted = applet.canvas.computeSize();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        assertEquals(new Dimension(Math.min(wanted.width, screen.width), Math.min(wanted.height, screen.height)), frame.getSize());
        assertEquals(frame.getSize(), new Dimension(frame.z1, frame.z0));
        onEdt(() -> { frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)); return null; });
        assertFalse(frame.isDisplayable());
    }

    @Test
    void theFullScreenViewShowsTheChartAtScreenSize() throws Exception {
        click(applet.toolbar.z8);
        PrintFrame frame = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof PrintFrame && f.isShowing()) frame = (PrintFrame) f;
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), frame.getSize());
        assertEquals("", frame.getTitle());
        assertTrue(darkPixels(painted(frame)) > 100);
        PrintFrame shown = frame;
        onEdt(() -> { shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)); return null; });
        assertFalse(frame.isDisplayable());
    }
}
