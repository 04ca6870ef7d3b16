// The start example: it does the host's part here and no more. It starts the backend stand-in at the
// address of the app's settings, launches the launcher activity on Robolectric's stand-in device,
// lets the home tab load, prints what the screen shows and writes it to target/start.png.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.bi;

import com.net.hardware.MainActivity;
import com.net.hardware.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(bi.D().s().getHost());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final RecyclerView home = (RecyclerView) activity.findViewById(R.id.recycler_view);
            Host.waitFor(() -> home.getAdapter().getItemCount() > 1);
            for (int i = 0; i < 20; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("The home tab shows:");
            for (String text : Host.texts(screen, new ArrayList<String>())) {
                System.out.println("  " + text);
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            backend.stop();
        }
    }
}
