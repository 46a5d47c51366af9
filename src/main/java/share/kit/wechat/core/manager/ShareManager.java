/*
 * Builds a WeChat SendMessageToWX request from a ShareParams and sends it. share chooses a
 * picture, link or text message and shareImage sends a picture file. Both end in send, which
 * attaches the thumbnail, checks that WeChat is installed, records the route flag and sends. A
 * picture given only by URL is loaded with Glide on a worker thread and then sent from the main
 * thread.
 */
package share.kit.wechat.core.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calvatra.tencentkit.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import share.kit.wechat.core.ShareParams;

/**
 * Sends shares to WeChat through the WeChat Open SDK. Scene 0 is a chat (friend), 1 the moments
 * timeline. The answer comes back to the app's WXEntryActivity; without WeChat on the device the
 * user is told so and nothing is sent.
 */
public class ShareManager {

    /**
     * Thumbnails are forced to 150 by 150 pixels, whatever the source's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ShareManager instance;

    /**
     * Brings a Glide-loaded bitmap back to the main thread, where send and its toast run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The route flag of the last share sent: "wx_friend" (scene 0) or "wx_space" (scene 1). */
    private static String shareType;

    private ShareManager() {
    }

    /**
     * The route flag of the last share sent ("wx_friend" or "wx_space"), null before any; told to
     * the page when WeChat reports the share done.
     */
    public static String getShareType() {
        return shareType;
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shares params to the scene (0 friend, 1 moments).
     */
    public void share(Context context, ShareParams params, int scene) {
        if (params.getShareType() == 1) {
            Bitmap bitmap = params.getBitmap();
            if (bitmap == null && !TextUtils.isEmpty(params.getBase64())) {
                bitmap = decodeBase64(params.getBase64());
            }
            if (bitmap != null) {
                send(context, params.getAppId(), new WXMediaMessage(new WXImageObject(bitmap)), bitmap, scene, "img");
            } else if (!TextUtils.isEmpty(params.getImage())) {
                Context appContext = context.getApplicationContext();
                new Thread(() -> {
                    try {
                        // submit().get() blocks this worker thread until Glide has the bitmap; a
                        // failed load is only printed, and nothing is sent.
                        Bitmap loaded = Glide.with(appContext).asBitmap().load(params.getImage()).submit().get();
                        mainHandler.post(() -> send(appContext, params.getAppId(),
                                new WXMediaMessage(new WXImageObject(loaded)), loaded, scene, "img"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }
            // Picture shares stop here even when no source yields a bitmap, so nothing is sent and
            // the user is not told.
            return;
        }
        WXMediaMessage message;
        if (!TextUtils.isEmpty(params.getUrl())) {
            message = new WXMediaMessage(new WXWebpageObject(params.getUrl()));
            message.title = params.getTitle();
            message.description = !TextUtils.isEmpty(params.getDescription()) ? params.getDescription()
                    : params.getContent();
        } else {
            // Without a url, text (or content when text is empty) becomes both the text object and
            // the message description.
            String text = !TextUtils.isEmpty(params.getText()) ? params.getText() : params.getContent();
            message = new WXMediaMessage(new WXTextObject(text));
            message.description = text;
        }
        // The bitmap, if any, becomes the thumbnail; the transaction prefix stays "webpage" for
        // plain text shares too.
        send(context, params.getAppId(), message, params.getBitmap(), scene, "webpage");
    }

    /**
     * Shares the picture file at path to the moments timeline.
     */
    public void shareImage(Context context, ShareParams params, String path) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);
        // The scene is fixed at 1, and no thumbnail is attached because only the file path is
        // known.
        send(context, params.getAppId(), new WXMediaMessage(imageObject), null, 1, "img");
    }

    private void send(Context context, String appId, WXMediaMessage message, Bitmap thumb, int scene, String type) {
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the kind ("img" or "webpage") followed by the current time in
        // milliseconds.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // The install check comes after the request is built, so without WeChat the call only
        // shows a toast, and shareType keeps its previous value.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.wechat_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        shareType = scene == 0 ? "wx_friend" : "wx_space";
        api.registerApp(appId);
        api.sendReq(req);
    }

    private static Bitmap decodeBase64(String base64) {
        // Cuts everything up to the first comma, such as a "data:image/png;base64," header;
        // invalid base64 throws from Base64.decode, and bytes that are not an image give a null
        // bitmap.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
