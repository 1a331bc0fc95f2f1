// Stand-in for the applet viewer that hosts SaneGraph: it gives the applet
// its parameters, status line and window, and does nothing more.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

/**
 * Serves as both the stub and the context of the one SaneGraph it creates, so every applet
 * callback for parameters, base URLs, status and the applet list is answered here.
 */
public class SaneGraphViewer implements AppletStub, AppletContext {
    /**
     * Filled once from the parameters file in the constructor; getParameter reads from it and
     * gives null for a name the file does not define.
     */
    private final Properties params = new Properties();
    /**
     * Directory holding the parameters file, as a file URL, handed out as both document base and
     * code base so relative lookups by the applet resolve next to that file.
     */
    private final URL base;
    private final SaneGraph applet = new SaneGraph();

    SaneGraphViewer(File file) throws IOException {
        // The stream is closed by try-with-resources before the base URL is computed; a missing or
        // unreadable file throws IOException and no viewer is built.
        try (InputStream in = new FileInputStream(file)) {
            params.load(in);
        }
        // getAbsoluteFile makes a bare relative name such as "sample.properties" still have a
        // parent directory instead of null.
        base = file.getAbsoluteFile().getParentFile().toURI().toURL();
    }

    public static void main(String[] args) throws IOException {
        // Needs the parameters file path as the first argument, else args[0] throws; getParent is
        // the Frame that open put the applet in, shown only after init, pack and start.
        open(new File(args[0])).getParent().setVisible(true);
    }

    /** Puts the applet into a packed Frame, initialised and started. */
    static SaneGraph open(File file) throws IOException {
        SaneGraphViewer host = new SaneGraphViewer(file);
        SaneGraph applet = host.applet;
        Frame frame = new Frame();
        frame.add(applet);
        // The stub must be set before init, since Applet.getParameter asks the stub and init would
        // otherwise find no parameters.
        applet.setStub(host);
        // Closing the window stops and destroys the applet, then ends the whole JVM.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.init();
        // Packing after init lets the components that init adds count toward the frame's preferred
        // size.
        frame.pack();
        applet.start();
        return applet;
    }

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return base; }
    public URL getCodeBase() { return base; }
    public String getParameter(String name) { return params.getProperty(name); }
    public AppletContext getAppletContext() { return this; }
    /**
     * Resize requests are ignored; the frame's size comes only from pack.
     */
    public void appletResize(int width, int height) { }

    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    /**
     * Status messages go to standard output.
     */
    public void showStatus(String status) { System.out.println(status); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
