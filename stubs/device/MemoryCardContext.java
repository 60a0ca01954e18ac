// Stand-in for a device's memory card: wraps the app's Context so that getExternalFilesDirs gives
// the primary app folder first and the given card folder second, as on a device with a card.
package device;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

public class MemoryCardContext extends ContextWrapper {
    private final File card;

    public MemoryCardContext(Context base, File card) {
        super(base);
        this.card = card;
    }

    @Override
    public File[] getExternalFilesDirs(String type) {
        return new File[] {getExternalFilesDir(type), card};
    }
}
