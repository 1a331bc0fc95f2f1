/*
 * Drives the applet end to end on the AWT event thread: each test opens a fresh viewer on the
 * sample parameters file, shows its frame, and afterwards disposes every frame. onEdt runs a job
 * synchronously on the event thread and rethrows its exception on the test thread. painted renders
 * a component into an offscreen image, so tests judge behaviour by pixels through same, count,
 * darkPixels and keyPixels. click sends a press and release as AWT would, and isDown reads the
 * button's edge colour; the last three tests build a GraphCanvas or SaneGTools directly.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntPredicate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sane.graph.GraphCanvas;
import sane.graph.ImageButton;
import sane.graph.PrintFrame;
import sane.graph.SaneGTools;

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
        // Any exception from the job is caught inside the runnable and rethrown below as itself,
        // rather than wrapped by invokeAndWait.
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
            // Calls paint directly on an image graphics; the component must already have a nonzero
            // size, as BufferedImage rejects a zero width or height.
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

    static int count(BufferedImage image, IntPredicate rgb) {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (rgb.test(image.getRGB(x, y))) n++;
        return n;
    }

    static int darkPixels(BufferedImage image) {
        // Only the blue channel is read, so black counts as dark, and so does any colour with
        // little blue, such as pure red 0xFF0000.
        return count(image, rgb -> (rgb & 0xff) < 64);
    }

    /** Presses the mouse on the button and releases it at x, as AWT delivers a click. */
    static void click(ImageButton b, int releaseX) throws Exception {
        onEdt(() -> {
            long t = System.currentTimeMillis();
            // Press at (3,3), inside the button, and release at the given x, both dispatched in
            // one job so no other event comes between them; AWT turns these into mouseDown and
            // mouseUp calls.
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
        // Pixel (0,0) starts drawEdge's outermost top and left lines, which take the light colour
        // when raised and the dark one when lowered.
        return (painted(b).getRGB(0, 0) & 0xff) < 128;
    }

    void choose(int index) throws Exception {
        onEdt(() -> {
            // Choice.select fires no item event, so one is dispatched by hand to reach the
            // applet's listener.
            applet.choice.select(index);
            applet.choice.dispatchEvent(new ItemEvent(applet.choice, ItemEvent.ITEM_STATE_CHANGED,
                    applet.choice.getItem(index), ItemEvent.SELECTED));
            return null;
        });
    }

    @Test
    void opensWithTheChartOfTheInitialSet() throws Exception {
        // The sample file's initial set sits at index 1.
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
        // Choosing set 1 again must repaint identical pixels, so the chart depends only on the
        // chosen set.
        assertTrue(same(second, painted(applet.canvas)));
    }

    @Test
    void aChartTypeButtonStaysDownAndRaisesTheOther() throws Exception {
        BufferedImage chart = painted(applet.canvas);
        click(applet.toolbar.typeButton1);
        assertTrue(isDown(applet.toolbar.typeButton1));
        click(applet.toolbar.typeButton2);
        assertTrue(isDown(applet.toolbar.typeButton2));
        assertFalse(isDown(applet.toolbar.typeButton1));
        // Chart type buttons change only the toolbar: the canvas type stays empty and the chart is
        // unchanged.
        assertEquals("", applet.canvas.getType());
        assertTrue(same(chart, painted(applet.canvas)));
    }

    @Test
    void theOverlayButtonTurnsTheLegendOnAndOff() throws Exception {
        BufferedImage plain = painted(applet.canvas);
        click(applet.toolbar.overlayButton);
        assertTrue(applet.canvas.hasOverlay());
        assertFalse(same(plain, painted(applet.canvas)));
        // The overlay button is not sticky, so it is raised again after the click.
        assertFalse(isDown(applet.toolbar.overlayButton));
        click(applet.toolbar.overlayButton);
        assertFalse(applet.canvas.hasOverlay());
        assertTrue(same(plain, painted(applet.canvas)));
    }

    @Test
    void aButtonReleasedOutsideDoesNothing() throws Exception {
        // A release at x = -5 is outside the button, so neither button acts.
        click(applet.toolbar.overlayButton, -5);
        assertFalse(applet.canvas.hasOverlay());
        click(applet.toolbar.typeButton1, -5);
        assertFalse(isDown(applet.toolbar.typeButton1));
    }

    @Test
    void thePrintViewShowsTheCurrentSetsLegendAndCloses() throws Exception {
        click(applet.toolbar.printButton);
        PrintFrame frame = applet.printFrame;
        assertTrue(frame.isShowing());
        assertEquals("Vegetables sold", frame.getTitle());
        Dimension wanted = applet.canvas.computeSize();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The print view takes the canvas's computed size clipped to the screen; for example,
        // 1200x900 on a 1024x768 screen gives 1024x768.
        assertEquals(new Dimension(Math.min(wanted.width, screen.width), Math.min(wanted.height, screen.height)), frame.getSize());
        assertEquals(frame.getSize(), new Dimension(frame.frameWidth, frame.frameHeight));
        // AWT translates WINDOW_CLOSING to the old WINDOW_DESTROY event, which
        // PrintFrame.handleEvent answers by disposing.
        onEdt(() -> { frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)); return null; });
        assertFalse(frame.isDisplayable());
    }

    @Test
    void theFullScreenViewShowsTheChartAtScreenSize() throws Exception {
        click(applet.toolbar.fullScreenButton);
        PrintFrame frame = null;
        // Keeps the last showing PrintFrame; if none is showing, frame stays null and the next
        // line throws NullPointerException.
        for (Frame f : Frame.getFrames())
            if (f instanceof PrintFrame && f.isShowing()) frame = (PrintFrame) f;
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), frame.getSize());
        assertEquals("", frame.getTitle());
        assertTrue(darkPixels(painted(frame)) > 100);
        // The lambda needs an effectively final copy, since frame is reassigned in the loop.
        PrintFrame shown = frame;
        onEdt(() -> { shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)); return null; });
        assertFalse(frame.isDisplayable());
    }

    static Vector<Object> list(Object... items) {
        return new Vector<>(Arrays.asList(items));
    }

    /**
     * Legend key boxes are counted by exact RGB match with this colour.
     */
    static final Color KEY = new Color(135, 135, 255);

    static int keyPixels(BufferedImage image) {
        return count(image, rgb -> rgb == KEY.getRGB());
    }

    @Test
    void aCanvasDrawsOnItsFirstUpdateWithoutKeepingTheOldImage() throws Exception {
        GraphCanvas canvas = onEdt(() -> {
            Frame frame = new Frame();
            // Each list is filled before the first update, and the frame is packed so the canvas
            // has a size when update draws.
            GraphCanvas c = new GraphCanvas(frame);
            c.setTitles(list("t"));
            c.setKeys(list("k"));
            c.setDescriptions(list("d"));
            c.setItems(list(2f, 5f));
            c.setNames(list(-1, -1));
            c.setValues(list("a", "b"));
            c.setData(list("a", "b"));
            c.setRanges(list("1", "2"));
            c.setColors(list("", ""));
            c.chooseType("");
            frame.add(c);
            frame.pack();
            c.update(0, 0, false, false, false, false, false);
            return c;
        });
        assertTrue(darkPixels(painted(canvas)) > 100);
    }

    @Test
    void clearingThePlotWhitensTheAreaAboveTheAxisOnly() {
        BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
        SaneGTools tools = new SaneGTools(image.getGraphics());
        tools.layout(500, 400, false, 0, false, false);
        tools.clearPlot();
        // After clearPlot, (100,300) and (450,60) lie in the plot and turn white, while (100,380),
        // below the axis, keeps the image's initial black.
        assertEquals(Color.white.getRGB(), image.getRGB(100, 300));
        assertEquals(Color.white.getRGB(), image.getRGB(500 - 50, 60));
        assertEquals(Color.black.getRGB(), image.getRGB(100, 380));
    }

    @Test
    void legendKeysOfATwoPartChartTakeTheLabelFontsHeight() {
        BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        int height = g.getFontMetrics(new Font("", Font.PLAIN, 14)).getHeight();
        SaneGTools tools = new SaneGTools(g);
        tools.layout(500, 400, true, 0, true, false);
        tools.drawLegend(list(), list(), list(), list(), list("a"), "", list("t"), 0, false, false, false);
        // A key square fills (h-1) by (h-1) pixels for label font height h; for example, h = 17
        // gives 256 key pixels.
        assertEquals((height - 1) * (height - 1), keyPixels(image));
    }

    @Test
    void aWrappedLegendSkipsBlankLabels() {
        BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
        SaneGTools tools = new SaneGTools(image.getGraphics());
        tools.layout(500, 400, true, 0, false, false);
        // The first label is blank and the second is "a"; some key pixels must still appear for
        // "a".
        tools.drawLegend(list("", "a"), list(), list(), list(), list(), "", list("t"), 0, true, true, false);
        assertTrue(keyPixels(image) > 0);
    }
}
