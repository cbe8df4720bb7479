package cn.velvirio.pickupmoneynet.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.annotation.Config;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.MainActivity;

import static org.junit.Assert.assertEquals;

/** The Mine tab, where the account jobs start, on a phone tall enough to show its menu. */
@Config(qualifiers = "w360dp-h760dp")
abstract class MineScreens extends AppTest {

    static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_mine);
        return main;
    }

    /** Taps the row of the Mine tab's menu at the position, which must carry the name. */
    static void mineRow(MainActivity main, int position, String name) {
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.minepage_listview);
        menu.scrollToPosition(position);
        idle();
        View row = menu.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.txt_classname)).getText().toString());
        click(row.findViewById(R.id.ll_classbox));
    }
}
