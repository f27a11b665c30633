/*
 * Runs the application as a user would: launch it through main, then work its main frame.
 */
package beltatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.jdesktop.application.Application;
import org.junit.BeforeClass;
import org.junit.Test;

public class BeltaTraTest {

    /**
     * Set once by launch and shared by all tests, which drive one running application.
     */
    private static Frame mainFrame;

    @BeforeClass public static void launch() throws Exception {
        BeltaTra.main(new String[0]);
        // Polls up to 100 times at 100 ms for a showing frame; if none shows within about ten
        // seconds, mainFrame stays null.
        for (int i = 0; i < 100 && mainFrame == null; i++) {
            Thread.sleep(100);
            for (Frame frame : Frame.getFrames()) {
                if (frame.isShowing()) {
                    mainFrame = frame;
                }
            }
        }
    }

    @Test public void startupShowsBarcodeViewAndClosingAsksToExit() throws Exception {
        BeltaTra app = BeltaTra.getApplication();
        assertTrue(app.getMainView() instanceof BarcodeView);
        assertEquals(app.getMainFrame(), mainFrame);

        final List<EventObject> exitRequests = new ArrayList<EventObject>();
        // Recording each request and returning false vetoes the exit, so closing the window leaves
        // the application running for later tests.
        Application.ExitListener veto = new Application.ExitListener() {
            public boolean canExit(EventObject event) {
                exitRequests.add(event);
                return false;
            }
            public void willExit(EventObject event) {
            }
        };
        app.addExitListener(veto);
        // invokeAndWait returns only after the closing event is handled, so the count below is
        // settled.
        EventQueue.invokeAndWait(() -> mainFrame.dispatchEvent(new WindowEvent(mainFrame, WindowEvent.WINDOW_CLOSING)));
        app.removeExitListener(veto);
        assertEquals(1, exitRequests.size());
    }

    @Test public void encodeShowsGeneratorResult() throws Exception {
        assertEquals("\u0161AB\u0153", encode("A"));
    }

    @Test public void emptyInputShowsGeneratorMessageInDialog() throws Exception {
        // invokeLater is used because the message dialog is modal and blocks the click handler on
        // the event thread until it is hidden, so invokeAndWait would hang here.
        EventQueue.invokeLater(typeAndPressEncode(""));
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : mainFrame.getOwnedWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    dialog = (JDialog) window;
                }
            }
        }
        // If no dialog appeared, dialog is null and find fails here.
        JOptionPane pane = find(dialog, JOptionPane.class).get(0);
        assertEquals("Please enter a string to encode before using! ", pane.getMessage());
        final JDialog shown = dialog;
        // Hiding the dialog lets the blocked handler return, and the next encode checks that the
        // frame still works.
        EventQueue.invokeAndWait(() -> shown.setVisible(false));
        assertEquals("\u0161AB\u0153", encode("A"));
    }

    private static String encode(String text) throws Exception {
        EventQueue.invokeAndWait(typeAndPressEncode(text));
        // Index 1 is the result field, the second text field the panel adds.
        return find(mainFrame, JTextField.class).get(1).getText();
    }

    /**
     * doClick fires the listener synchronously, so typing and encoding finish within one
     * event-thread task.
     */
    private static Runnable typeAndPressEncode(final String text) {
        return () -> {
            find(mainFrame, JTextField.class).get(0).setText(text);
            find(mainFrame, JButton.class).get(0).doClick();
        };
    }

    /**
     * Searches depth-first in component order; a match is not searched inside, so same-type
     * components nested in it are skipped.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            } else if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }
}
