/*
 * Robolectric tests of the message centre, each run against a local AppServer that is started
 * before the test and stopped after it, inside the AppProcess rule. The first test signs in,
 * launches the main screen and taps the mine tab's message icon. `opened` then checks the intent
 * that the tap started and builds that screen. The test waits for the server-filled lists and
 * reads their rows through `text`, and it goes on into a type's message list, edit mode and
 * delete, and back to the centre. The second test starts the message list directly, with a
 * serialized route extra of type NOTICE.
 */
package com.cytelor.life.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.mine.mvp.ui.activity.MsgActivity;
import com.cytelor.life.mine.mvp.ui.activity.MsgListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServer;

/** The message centre, from the mine page's message icon, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MsgCentreTest {
    @Rule
    public AppProcess process = new AppProcess();

    /**
     * A new server is started for each test in setUp.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Started before any sign-in or launch, because those calls take this server as an
        // argument.
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this after failed tests as well, so the server is stopped after every test.
        server.stop();
    }

    /** Builds the screen that the last navigation started. */
    static <T extends Activity> ActivityController<T> opened(Class<T> type, Activity from) {
        // Takes the next intent recorded as started by `from`, so each navigation can be opened
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong navigation fails here, before any screen is built from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the screen from the same intent so it gets the extras the app sent, and `setup()`
        // brings it to the resumed state.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String text(RecyclerView list, int position, int id) {
        // `findViewHolderForAdapterPosition` gives null for a row that is not laid out, which is
        // why the waits check rows before reading them.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void typesWithUnreadCountsThenATypeIsReadAndItsCheckedMessageDeleted() {
        AppProcess.signIn(server, "13800000001", "张三", false);
        MainActivity main = AppProcess.launchToMain(server);
        AppProcess.openMineTab(main).findViewById(R.id.iv_mine_msg).performClick();

        ActivityController<MsgActivity> centre = opened(MsgActivity.class, main);
        RecyclerView types = centre.get().findViewById(R.id.rv_msg);
        // The first row's count has to be non-empty as well, because three rows can be present
        // before their counts are filled.
        AppProcess.waitFor(() -> types.getChildCount() == 3 && !text(types, 0, R.id.tv_msg_num).isEmpty());
        // order and names from the config; counts and latest texts from the server; 120 unread show "99+"
        assertEquals("系统通知", text(types, 0, R.id.tv_msg_title));
        assertEquals("2", text(types, 0, R.id.tv_msg_num));
        assertEquals("99+", text(types, 1, R.id.tv_msg_num));
        assertEquals("2", text(types, 2, R.id.tv_msg_num));
        assertEquals("您的保单将于30天后到期，请及时续保", text(types, 2, R.id.tv_msg_content));

        // the policy type opens its two messages, newest first, named by their sub type
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The click on the type row started the intent from the centre, so the intent is taken
        // from the centre and not from the main screen.
        ActivityController<MsgListActivity> listScreen = opened(MsgListActivity.class, centre.get());
        MsgListActivity screen = listScreen.get();
        RecyclerView list = screen.findViewById(R.id.rv_msg_list);
        AppProcess.waitFor(() -> list.getChildCount() == 2);
        assertEquals("保单消息", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitleTv().getText().toString());
        assertEquals("续保提醒", text(list, 0, R.id.tv_msg_title));
        assertEquals("承保通知", text(list, 1, R.id.tv_msg_title));
        // Only the yyyy-MM-dd HH:mm:ss shape is checked, because the date value comes from the
        // server.
        assertTrue(text(list, 0, R.id.tv_msg_date).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // edit mode: check the newest one and delete it on the server
        ((Toolbar) screen.findViewById(R.id.toolbar)).getRightTv0().performClick();
        // Runs the posted layout work, so the check boxes that edit mode shows are visible before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View check = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        screen.findViewById(R.id.tv_delete).performClick();
        // A single child alone is not enough, because position 0 also has to be bound before its
        // title is read.
        AppProcess.waitFor(() -> list.getChildCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("承保通知", text(list, 0, R.id.tv_msg_title));
        // After the delete the edit bar is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_msg_edit).getVisibility());

        // back in the centre: the type was read, and its latest text is the one left
        listScreen.pause().stop().destroy();
        // Pause and then resume the centre, so that its resume can reload the types. The wait that
        // follows polls until the new latest text appears.
        centre.pause().resume();
        AppProcess.waitFor(() -> types.findViewHolderForAdapterPosition(2) != null && text(types, 2, R.id.tv_msg_content).equals("您的保单已承保成功"));
        // INVISIBLE rather than GONE, so the count's view keeps its place in the row once the type
        // is read.
        assertEquals(View.INVISIBLE, types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_msg_num).getVisibility());
        // The system type's count stays at 2, so reading one type leaves the other types unread.
        assertEquals("2", text(types, 0, R.id.tv_msg_num));
    }

    @Test
    public void aMessageLongerThanFourLinesFoldsBehindASwitch() {
        AppProcess.signIn(server, "13800000002", "张三", false);
        // Builds the same JSON "extra" that a route would pass, serialized with fastjson and with
        // type NOTICE.
        RouteExtraModel extra = new RouteExtraModel();
        extra.setType("NOTICE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class);
        intent.putExtra("extra", JSON.toJSONString(extra));
        RecyclerView list = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get().findViewById(R.id.rv_msg_list);
        // The test also waits for the first row's switch to become visible, so the fold checks
        // below run on a laid-out row.
        AppProcess.waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.iv_switch).getVisibility() == View.VISIBLE);

        TextView folded = list.getChildAt(0).findViewById(R.id.tv_msg_content);
        assertEquals(4, folded.getMaxLines());
        // The second message is short enough that its switch stays INVISIBLE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_switch).getVisibility());
        list.getChildAt(0).findViewById(R.id.iv_switch).performClick();
        // The main looper is idled so the expanded row is rebound, and the text view is then
        // looked up again through its holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg_content)).getMaxLines() > 4);
    }
}
