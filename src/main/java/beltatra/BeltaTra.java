/*
 * Starts a desktop application on the Swing Application Framework: main passes the class to
 * launch, and the framework then calls startup, which builds a BarcodeView around this instance
 * and shows it as the main frame.
 */
package beltatra;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class BeltaTra extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        
        // show makes the view's frame the main window and displays it.
        show(new BarcodeView(this));
    }

    /**
     * Windows shown by this application need no additional configuration.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of BeltaTra
     */
    public static BeltaTra getApplication() {
        return Application.getInstance(BeltaTra.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(BeltaTra.class, args);
    }
}
