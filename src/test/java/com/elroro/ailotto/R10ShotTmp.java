package com.elroro.ailotto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class R10ShotTmp {
    @Test
    public void shots() throws Exception {
        MainActivity main = AppRun.startMain();
        for (int[] set : new int[][] {{2, 7, 10, 19, 27, 40}, {1, 8, 15, 17, 32, 44}}) {
            main.findViewById(2131296581).performClick();
            PersonalInput input = AppRun.next(main, PersonalInput.class);
            for (int n : set) input.findViewById(1000 + n).performClick();
            input.findViewById(2131296377).performClick();
        }
        main.findViewById(R.id.tab_icon_4).performClick();
        AppRun.idle(1000);
        ListView list = main.findViewById(2131296575);
        list.performItemClick(list.getChildAt(1), 1, 1);
        ManageInfo info = AppRun.next(main, ManageInfo.class);
        AppRun.idle(500);
        shot(info, "mi");
        main.findViewById(2131296379).performClick();
        AppRun.idle(300);
        ((android.widget.CheckBox) list.getChildAt(0).findViewById(2131296399)).performClick();
        ((android.widget.CheckBox) list.getChildAt(1).findViewById(2131296399)).performClick();
        main.findViewById(2131296380).performClick();
        Share share = AppRun.next(main, Share.class);
        AppRun.idle(300);
        shot(share, "share");
    }

    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/r10-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
