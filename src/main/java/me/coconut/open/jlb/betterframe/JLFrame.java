/*
 * Builds an undecorated window with its own title bar: a bar panel over the top eighth that holds
 * a title label and oval close and minimize buttons, above a content panel for subclasses to fill.
 * Pressing on the bar records the pointer offset, and dragging then moves the window so that the
 * grabbed point stays under the cursor. A middle-button press returns the window to where the
 * constructor centred it. Width and height live in fields that the overridden getters return, the
 * constructor ends by calling the abstract start, and showLoadingScreenFor briefly swaps in a
 * splash frame.
 */
package me.coconut.open.jlb.betterframe;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class JLFrame extends JFrame {
    /**
     * Tests a screen point against the frame's top strip, one sixth of the stored height tall; for
     * a frame at (100,100) with height 480, y values from 100 to 180 pass.
     */
    boolean hovered(int x, int y) {
        boolean a = x >= getLocation().getX() && x <= getWidth() + getLocation().getX();
        boolean b = y >= getLocation().getY() && y <= getHeight() / 6 + getLocation().getY();
        if (a && b)
            return true;
        else
            return false;
    }

    /**
     * Centred position captured in the constructor and restored by a middle-button press.
     */
    int defx, defy;

    final MouseMotionListener mous = new MouseMotionListener() {
        public void mouseMoved(MouseEvent arg0) {
        }

        // Subtracting the press offset keeps the grabbed point under the cursor; drag points
        // outside the top strip are ignored.
        public void mouseDragged(MouseEvent arg0) {
            int x = arg0.getXOnScreen();
            int y = arg0.getYOnScreen();
            boolean blox = hovered(x, y);
            if (blox) {
                setLocation((int) (x - xMouse), (int) (y - yMouse));
            }
        }
    };

    private String windowTitle;

    /**
     * Pointer offset within the bar at the last press, read by the drag handler.
     */
    int xMouse, yMouse;

    final MouseListener maus = new MouseListener() {
        public void mouseReleased(MouseEvent arg0) {
        }

        public void mousePressed(MouseEvent arg0) {
            if (arg0.getButton() == MouseEvent.BUTTON2) {
                setLocation(defx, defy);
            }
            xMouse = arg0.getX();
            yMouse = arg0.getY();
        }

        public void mouseExited(MouseEvent arg0) {

        }

        public void mouseEntered(MouseEvent arg0) {
        }

        public void mouseClicked(MouseEvent arg0) {
        }

    };

    final ActionListener acclose;
    final ActionListener minimize;

    private int width;

    JPanel bpanel;

    /**
     * Splash frame of the same stored size, centred on screen, showing the title in white bold at
     * its bottom-left with 12 pixels allowed per character.
     */
    class loadingLabel extends JFrame {
        public String TEXT;
        public JLabel lab;

        public loadingLabel(Color bg) {
            TEXT = windowTitle;
            lab = new JLabel(TEXT);
            TEXT = windowTitle;
            setSize(width, height);
            setUndecorated(true);
            setLocationRelativeTo(null);
            final JPanel panel = new JPanel(null);
            panel.setBackground(bg);
            lab.setFont(new Font(lab.getFont().getName(), Font.BOLD, 20));
            lab.setBounds(4, height - 32, 12 * TEXT.length(), 32);
            lab.setForeground(Color.white);
            panel.add(lab);
            getContentPane().add(panel);
        }
    }

    public JLFrame(int width, int height, String title) {
        this(width, height, title, Color.DARK_GRAY.darker().darker().darker().darker(),
                Color.DARK_GRAY.darker().darker().darker());
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Hashes the key text with MD5 to get a 16-byte Blowfish key, Base64-decodes the input and
     * deciphers it as UTF-8; any failure prints the stack trace and yields null.
     */
    private static String decrypt(String en, String de) {
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = md5Digest.digest(de.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestOfPassword, "Blowfish");
            Cipher decipher = Cipher.getInstance("Blowfish");
            decipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] plainTextBytes = decipher.doFinal(Base64.getDecoder().decode(en.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static String[] strings;

    static {
        // Runs once when the class loads, so strings is filled before any instance can show a
        // loading screen.
        initStrings();
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = JLFrame.decrypt("9BSyWkpxgV4=", "Thoty");
    }
    /**
     * Hides this frame and shows the splash, then four times sleeps a third of time seconds and
     * appends strings[0] to the splash text; a time of 1.5 gives four 500 ms pauses, 2 s in all,
     * blocking the calling thread.
     */
    public void showLoadingScreenFor(float time, Color bg) {
        loadingLabel label = new loadingLabel(bg);
        label.setVisible(true);
        setVisible(false);
        for (int i = 0; i < 4; i++) {
            try {
                Thread.sleep((long) (time * 1000 / 3));
            } catch (InterruptedException e) {
                // An interrupted pause is only reported, and the loop carries on.
                e.printStackTrace();
            }
            label.TEXT += strings[0];
            label.lab.setText(label.TEXT);
        }
        setVisible(true);
        label.dispose();
    }

    public abstract void start();

    public JPanel getPanel() {
        return panel;
    }

    public Image getIcon() {
        return getIconImage();
    }

    public void setIcon(Image a) {
        setIconImage(a);
    }

    /**
     * Reads width, height, windowTitle, bpanel and both listeners, so it must run after the
     * constructor sets them. With width 400 and height 480 the close button sits at x 360 and
     * minimize at x 330, both at y 20.
     */
    private final void initDefComponents() {
        OvalButton close = new OvalButton(Color.red, 5);
        close.setBorder(BorderFactory.createEmptyBorder());
        close.setBounds(width - 40, height / 8 / 3, 20, 20);
        close.setColorHighlighted(Color.red.brighter());
        close.addActionListener(acclose);
        bpanel.add(close);
        OvalButton minim = new OvalButton(Color.green, 5);
        minim.setBorder(BorderFactory.createEmptyBorder());
        minim.setBounds(width - 70, height / 8 / 3, 20, 20);
        minim.setColorHighlighted(Color.green.brighter());
        minim.addActionListener(minimize);
        bpanel.add(minim);
        final JLabel label1 = new JLabel(windowTitle);
        label1.setBounds(10, height / 8 / 3, 13 * windowTitle.length(), 27);
        label1.setFont(new Font(label1.getFont().getName(), Font.BOLD, 20));
        label1.setForeground(Color.white);
        bpanel.add(label1);
    }

    public JLFrame(int width, int height, String title, Color bp, Color p) {
        acclose = new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                // Sends a closing event rather than disposing directly, so EXIT_ON_CLOSE and any
                // window listeners handle it.
                dispatchEvent(new WindowEvent(JLFrame.this, WindowEvent.WINDOW_CLOSING));
            }

        };
        minimize = new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                // State 1 is Frame.ICONIFIED.
                setState(1);
            }

        };
        this.width = width;
        this.height = height;
        windowTitle = title;
        setSize(width, height);
        setLocationRelativeTo(null);

        // Taken right after centring, so a middle-click on the bar returns the window here.
        defx = getX();
        defy = getY();
        setTitle(title);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.bpanel = new JPanel(null);
        bpanel.setBounds(0, 0, width, height / 8);
        bpanel.setBackground(bp);
        bpanel.setBorder(BorderFactory.createBevelBorder(0));
        panel = new JPanel(null);
        panel.setBounds(0, height / 8, width, height);
        panel.setBackground(p);
        getContentPane().add(panel);
        getContentPane().add(bpanel);
        bpanel.addMouseListener(maus);
        bpanel.addMouseMotionListener(mous);
        setUndecorated(true);
        initDefComponents();
        // Runs the subclass hook from inside this constructor, before any subclass field
        // initializers or constructor body have run.
        start();
    }

    private int height;

    JPanel panel;

}
