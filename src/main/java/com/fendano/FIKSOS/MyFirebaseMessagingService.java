package com.fendano.FIKSOS;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetNotificationData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.ActivitySplashScreen;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * {This class used for Receive push notification and send push notification to device}
 * it receives its calls, and must override and implement onMessageReceived callback.
 */
@SuppressWarnings("deprecation")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_NOTIFICATON_ID = "notificationid";
    public static final String PARAM_IS_WISHLIST = "is_wishlist";
    public static final String PARAM_IS_CART = "is_cart";
    private static ActivityManager mActivityManager;
    static String packagename = Tags.PACKAGENAME;
    static Boolean Status = false;

    String mStringPushNotificationFlag = "";
    int NOTIFICATION_ID = 1111;
    private Bitmap sml_bitmap;
    private Bitmap lrg_Bitmap;
    String mStringApptheme = "";
    SharedPreferences mSharedPreferencesAppTheme;
    private GetLoginData mGetLoginData;
    private PostParseGet mPostParseGet;
    private GetNotificationData mGetNotificationData;

    //Shared preferences
    SharedPreferences.Editor mEditor;
    SharedPreferences mPreferences, mSharedPreferences;
    JSONObject mainJsonObject;
    String mStringData = "", mStringTitle = "", mStringMsg = "", mStringImageURL = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mPostParseGet = new PostParseGet(this);
        mGetLoginData = new GetLoginData();
        mGetNotificationData = new GetNotificationData();
        mSharedPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, 0);
        mStringPushNotificationFlag = mSharedPreferences.getString(Tags.PUSH_NOTIFICATION_KEY, "");
        mSharedPreferencesAppTheme = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, 0);
        if (mSharedPreferencesAppTheme != null) {
            mStringApptheme = mSharedPreferencesAppTheme.getString(Tags.CRMURL, "");
        }
        AllURL.NEW_CRM1_URL = mStringApptheme;
        mPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, 0);
        mEditor = mPreferences.edit();
        mGetLoginData = mPostParseGet.getUserDataObj(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getNotification();
        if (remoteMessage == null)
            return;
        Utility.debugger("jvs data body3..: " + remoteMessage.getData().toString());
        mStringData = remoteMessage.getData().toString();
        mStringTitle = remoteMessage.getData().get("title");
        mStringMsg = remoteMessage.getData().get("message");
        Tags.SUPPLIER_ID = CommonClass.getNotificationParametr("Supplier_id",getApplicationContext());
        Tags.AUTHKEY = CommonClass.getNotificationParametr("Authkey",getApplicationContext());
        try {
            mainJsonObject = new JSONObject(remoteMessage.getData().get("detail").toLowerCase());
            if (mainJsonObject.has("image")) {
                mStringImageURL = mainJsonObject.getString("image");
            }
            System.out.println("jvs img url ---->" + mStringImageURL);
            mEditor.commit();
        } catch (Exception e) {
            mainJsonObject = new JSONObject();
            Log.v("log_tag", "Error " + e.getMessage());
            e.printStackTrace();
        }
        Intent mNotificationIntent = new Intent();
        if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
            if (mGetNotificationData.getData().getDetails() != null && mGetNotificationData.getData().getDetails().size() > 0) {
                int mNotificationCount = 0;
                for (int i = 0; i < mGetNotificationData.getData().getDetails().size(); i++) {
                    if (mGetNotificationData.getData().getDetails().get(i).getIs_read().equalsIgnoreCase("0")) {
                        mNotificationCount++;
                    }
                }
                mNotificationIntent.putExtra(getString(R.string.notification_count), mNotificationCount);
                mNotificationIntent.setAction(getString(R.string.notification_action));
                sendBroadcast(mNotificationIntent);

                Intent mIntentUpdateList = new Intent();
                mIntentUpdateList.setAction("com.action.updatelist");
                mIntentUpdateList.putExtra("com.action.updatelistdata", mGetNotificationData);
                sendBroadcast(mIntentUpdateList);
            }
        } else {
            mNotificationIntent.putExtra(getString(R.string.notification_count), 0);
            mNotificationIntent.setAction(getString(R.string.notification_action));
            sendBroadcast(mNotificationIntent);
        }

        Utility.debugger("jvs noti flag...." + mStringPushNotificationFlag);
        if (!mStringPushNotificationFlag.equalsIgnoreCase("")) {
            if (mStringPushNotificationFlag.equalsIgnoreCase("Y")) {
                generateNotification(this, mStringTitle, mStringMsg, mStringImageURL);
            }
        } else {
            if (mStringPushNotificationFlag.equalsIgnoreCase("")) {
                generateNotification(this, mStringTitle, mStringMsg, mStringImageURL);
            }
        }
    }

    private void generateNotification(Context context, String title, String message, String img_url) {
        Utility.debugger("jvs noti title firebase..." + title);
        Utility.debugger("jvs noti message firebase..." + message);
        Utility.debugger("jvs noti Images firebase..." + img_url);
        boolean isImage = false;
        if (img_url == null || img_url.equalsIgnoreCase("")) {
            isImage = false;
            sml_bitmap = BitmapFactory.decodeResource(context.getResources(), getNotificationIcon());
            lrg_Bitmap = getNotificationIcon(context);
        } else {
            isImage = true;
            sml_bitmap = getBitmapfromUrl(img_url);
            lrg_Bitmap = getBitmapfromUrl(img_url);
        }
        String mStrContentTitle = null, mStrContentText = null;
        if (title == null || title.equalsIgnoreCase("")) {
            mStrContentTitle = getString(R.string.app_name);
        } else {
            mStrContentTitle = title;
        }
        if (mStrContentTitle.equalsIgnoreCase("null")) {
            mStrContentTitle = getString(R.string.app_name);
        }
        if (message == null) {
            mStrContentText = "null";
        } else {
            mStrContentText = message;
        }
        long mnotical = System.currentTimeMillis();
        NotificationManager mNotMGR = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.row_remoteview);
        rv.setImageViewResource(R.id.row_chat_relative_image, getNotificationIcon());
        rv.setTextViewText(R.id.row_chat_textview_title, mStrContentTitle);
        rv.setTextViewText(R.id.row_chat_textview_desc, mStrContentText);

        if (getRunningPackage(context)) {
            Utility.debugger("jvs noti 1st...");
            //app closed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SendNotification_GreaterVersion(context, mStrContentTitle,
                        mStrContentText,
                        isImage);
            } else {
                Utility.debugger("jvs noti 3rd...");
                SendNotification_OLDVersion(context, mnotical, mNotMGR,
                        mStrContentTitle, mStrContentText,
                        isImage);
            }

        } else {
            Utility.debugger("jvs noti 2nd...");
            //app opened
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SendNotification_GreaterVersion(context, mStrContentTitle,
                        mStrContentText,
                        isImage);
            } else {
                Utility.debugger("jvs noti 4st...");
                SendNotification_OLDVersion(context, mnotical, mNotMGR,
                        mStrContentTitle, mStrContentText,
                        isImage);
            }
        }

    }

    public int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_test_image : R.mipmap.ic_launcher;
    }

    public static Boolean getRunningPackage(Context cxt) {
        mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> RunningTask = mActivityManager.getRunningTasks(1);

        for (int i = 0; i < RunningTask.size(); i++) {
            ActivityManager.RunningTaskInfo ar = RunningTask.get(i);


            if (packagename.equalsIgnoreCase(ar.topActivity.getPackageName())) {

                Status = false;

            } else {

                Status = true;
            }
        }

        return Status;

    }

    public Bitmap getNotificationIcon(Context context) {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher) : BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
    }

    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();

            return null;

        }
    }

    /**
     * <p> Android Oreo 8.0.0 and above only supported . </p> </br>
     * <p> Creates the notification channel and posts the notification. </p>
     **/

    @TargetApi(Build.VERSION_CODES.O)
    private void SendNotification_GreaterVersion(Context context,
                                                 String title,
                                                 String message,
                                                 boolean isBigImg) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Random mrand = new Random();
            String channelId = "SKU_QESAPP"; // The id of the channel.
            CharSequence name = title; // The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            mPreferences.getString("notification_prod_id", "");
            Log.v("log_tag", "App Notification Prd ID " + mainJsonObject.toString());
            Intent notificationIntent = new Intent(context, ActivitySplashScreen.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("notificationkey", "action");
            notificationIntent.putExtra("mainJSONData", mainJsonObject.toString());
            PendingIntent pendingIntent = PendingIntent.getActivity(context, mrand.nextInt(), notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT);
            NotificationChannel mNotificationChannel =
                    new NotificationChannel(channelId, name, importance);
            // Configure the notification channel.

            mNotificationChannel.setDescription(message);

            mNotificationChannel.setShowBadge(true);

            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            /**
             * <p> Android Oreo 8.0.0 and above Builder call with param Context and channel_id </p></br>
             * <p> Create a new instance of a Notification Builder. </p>
             **/
            NotificationCompat.Builder builder2;

            if (isBigImg) {
                builder2 = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setChannelId(channelId)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(lrg_Bitmap))
                        .setLargeIcon(getNotificationIcon(context))
                        .setContentIntent(pendingIntent);
            } else {

                builder2 = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setLargeIcon(lrg_Bitmap)
                        .setContentIntent(pendingIntent);
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                builder2.setSmallIcon(R.drawable.ic_noti_icon);
                builder2.setColor(getResources().getColor(R.color.blue_color));

            } else {

                builder2.setSmallIcon(R.drawable.ic_noti_icon);

            }


            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            mNotificationManager.createNotificationChannel(mNotificationChannel);


            // Issue the notification.
            mNotificationManager.notify(mrand.nextInt(), builder2.build());
        }
    }

    private void SendNotification_OLDVersion(Context context, long l,
                                             NotificationManager nm,
                                             String summary, String message,
                                             boolean isBigImg) {
        Notification notification;
        Random mrand = new Random();
        Log.v("log_tag", "App Notification Prd ID OLD " + mainJsonObject.toString());
        Intent notificationIntent = new Intent(context, ActivitySplashScreen.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("notificationkey", "action");
        notificationIntent.putExtra("mainJSONData", mainJsonObject.toString());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, mrand.nextInt(), notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);
        if (isBigImg) {
            notification = new Notification.Builder(context)
                    .setStyle(new Notification.BigPictureStyle()
                            .bigPicture(lrg_Bitmap))
                    .setContentTitle(summary)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setColor(getResources().getColor(R.color.blue_color))
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle(summary)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setColor(getResources().getColor(R.color.blue_color))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .build();
        }

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_ALL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        nm.notify(mrand.nextInt(), notification);
    }
}
