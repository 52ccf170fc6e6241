package elnenix.ieee.ifest.ifest2016;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher, MainPage, under Robolectric: prints the texts on the screen and
 * writes it to target/start/MainPage.png. Run by {@code mvn -q test -Dtest=Start}; plain
 * {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void mainPage() throws Exception {
        View screen = Screens.mainPage().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Screens.collect(screen, texts);
        System.out.println("MainPage shows:\n  " + String.join("\n  ", texts));

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start/MainPage.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }
}
