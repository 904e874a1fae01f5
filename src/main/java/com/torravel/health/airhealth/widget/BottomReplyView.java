/*
 * A reply bar for topic discussions, with a text field, an emoji panel, an optional photo that
 * starts uploading as soon as it is picked, and a send button. The host calls one of the init
 * overloads to supply the user, the send listener and the emoji fragment, then calls initReply
 * each time the bar should open. initReply clears the draft only when the reply target changes.
 * Sending builds a TopicReplyModel, disables the send button and hands the model to the listener;
 * the host then calls onReplySuccess or enableSend. A local broadcast resets the uploader after a
 * reply succeeds.
 */
package com.torravel.health.airhealth.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rockerhieu.emojicon.emoji.Emojicon;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.airhealth.model.TopicModel;
import com.torravel.health.airhealth.model.TopicReplyModel;
import com.torravel.health.airhealth.model.TopicUserModel;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.clubcircle.apiresult.ImageData;
import com.torravel.health.domain.base.http.corepregress.listener.impl.UIProgressRequestListener;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.other.image.ImageUploader;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.image.SelectPhotoTaskAdapter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.UserModel;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.EmojiconGridFragment;

import java.io.File;

//键盘输入对话框
public class BottomReplyView extends LinearLayout implements EmojiconsFragment.OnEmojiconBackspaceClickedListener,EmojiconGridFragment.OnEmojiconClickedListener{

    @BindView(R.id.replyImageFy)
    FrameLayout imageContainer;

    @BindView(R.id.replyIv)
    ImageView photoIv;

    @BindView(R.id.delIv)
    ImageView delIv;

    @BindView(R.id.progressWheel)
    CircleProgressBar progressWheel;

    @BindView(R.id.inputLy)
    LinearLayout inputLy;

    @BindView(R.id.browBtn)
    ImageButton browBtn;

    @BindView(R.id.inputEd)
    EditText inputEd;

    @BindView(R.id.pictureBtn)
    ImageButton uploadIv;

    @BindView(R.id.sendReplyBtn)
    ImageButton sendBtn;

    @BindView(R.id.fragmentContainer)
    FrameLayout emojiFragmentContainer;

    //上层回复的对象
    TopicReplyModel toReply;

    //操作的对话
    TopicModel topic;

    /**
     * Obtained in the constructor; used to show and hide the keyboard for inputEd.
     */
    InputMethodManager imm;

    //主用户信息
    UserModel masterUser;

    /**
     * Set by init; onSendReplyInfoClick calls it with no null check, so init must run before the
     * send button is tapped.
     */
    OnReplySendClickListener onReplySendClickListener;

    /**
     * Created by either public init overload; onActivityResult and the picture button dereference
     * it, so an init must run first.
     */
    PhotoHandler photoHandler;
    /**
     * Tracks the single attached image: whether it is still uploading and its uploaded result. It
     * is reset when the draft is cleared, when the image is deleted, and on the reply-success
     * broadcast.
     */
    ImageUploader imageUploader=new ImageUploader();

    /**
     * The same instance is registered in the constructor and again on attach, so it can always be
     * unregistered by reference.
     */
    private final ReceiveBroadCast replySuccessReceiver=new ReceiveBroadCast();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager manager=LocalBroadcastManager.getInstance(getContext());
        // Unregistering first leaves exactly one registration, since the constructor has already
        // registered this receiver.
        manager.unregisterReceiver(replySuccessReceiver);
        manager.registerReceiver(replySuccessReceiver, new IntentFilter("action_topic_reply_success"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before the superclass detach so no reply-success broadcast reaches the view
        // after it leaves the window.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(replySuccessReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * Absolute path of the picked photo file; set back to null when the image is deleted.
     */
    String localPath;

    public BottomReplyView(Context context) {
        this(context,null);
    }

    public BottomReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        // Inflates the layout into this view and binds the annotated fields and click handlers;
        // every field access in the rest of the class depends on this step.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.air_bottom_reply,this,true));

        // The maximum is 100 so the percentage computed in the upload listener maps straight onto
        // the wheel.
        progressWheel.setMax(100);
        progressWheel.setColorSchemeColors(Color.BLUE);

        imm= (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputEd.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field closes the emoji panel so it is not shown at the same time as
                // the keyboard; returning false still lets the field handle the touch.
                emojiFragmentContainer.setVisibility(GONE);
                return false;
            }
        });

        // onFinish runs once a photo has been written to targetFile; it previews the file and
        // starts the upload immediately.
        mSelectPhotoTaskAdapter=new SelectPhotoTaskAdapter.CommonSelectPhotoTaskAdapter(getContext()){
            @Override
            public void onFinish() {

                localPath=targetFile.getAbsolutePath();

                imageContainer.setVisibility(VISIBLE);
                // A placeholder is shown until the local image loads.
                photoIv.setImageResource(R.drawable.image_default);

                ImageUtils.loadLocalImage(localPath, photoIv);

                //开始上传
                imageUploader.uploadImage(targetFile, new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                        // The progress is the fraction done times 100, e.g. 51200 of 204800 bytes
                        // gives 25.
                        progressWheel.setProgress((int) ((bytesWrite * 1.0f / contentLength) * 100f));
                    }
                }, new DefaultSubscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The wheel is hidden when the upload completes or fails, and shown again
                        // by onStart.
                        progressWheel.setVisibility(GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        progressWheel.setVisibility(GONE);
                    }

                    @Override
                    public void onStart() {
                        progressWheel.setVisibility(VISIBLE);
                    }
                });

            }

        };

        // onAttachedToWindow later unregisters this registration before registering again, so only
        // one stays active.
        IntentFilter filter=new IntentFilter();
        filter.addAction("action_topic_reply_success");
        LocalBroadcastManager.getInstance(context).registerReceiver(replySuccessReceiver, filter);

    }

    /**
     * Activity variant: also records the topic and places the emoji fragment through the
     * activity's fragment manager.
     */
    public void init(FragmentActivity activity, TopicModel topic, UserModel masterUser, OnReplySendClickListener onReplySendClickListener) {
        init(masterUser,onReplySendClickListener);

        photoHandler=new PhotoHandler(activity);

        this.topic=topic;

        EmojiconsFragment emojiconFragment = EmojiconsFragment.newInstance(false);

        // replace keeps a single emoji fragment in the container even if init runs again.
        activity.getSupportFragmentManager().beginTransaction().replace(
                R.id.fragmentContainer,emojiconFragment).commit();

        // Set on the fragment so that emoji taps and backspace reach this view's callbacks.
        emojiconFragment.setEmojiconListener(this);
    }

    /**
     * Fragment variant: uses the child fragment manager and does not set the topic, which
     * initReply supplies later.
     */
    public void init(Fragment fragment, UserModel masterUser, OnReplySendClickListener onReplySendClickListener) {
        init(masterUser,onReplySendClickListener);

        photoHandler=new PhotoHandler(fragment.getActivity());

        EmojiconsFragment emojiconFragment = EmojiconsFragment.newInstance(false);

        fragment.getChildFragmentManager().beginTransaction().replace(
                R.id.fragmentContainer,emojiconFragment).commit();

        emojiconFragment.setEmojiconListener(this);
    }

    void init(UserModel masterUser, OnReplySendClickListener onReplySendClickListener) {

        this.masterUser=masterUser;

        this.onReplySendClickListener=onReplySendClickListener;
    }

    /**
     * Opens the bar aimed at a reply, or at the topic itself when reply is null, and then raises
     * the keyboard.
     */
    public void initReply(TopicModel topic, TopicReplyModel reply) {
        setVisibility(VISIBLE);

        //重已经有的话题回复
        if(toReply==null||reply==null||toReply.getServerId()!=reply.getServerId()){
            //清空
            inputEd.setText("");
            // The draft is kept only when reopening for the same reply id; a null on either side
            // or a different id clears the text, the image and the upload.
            imageContainer.setVisibility(GONE);

            imageUploader.reset();
        }

        this.topic=topic;

        this.toReply=reply;

        // The hint names the author of the reply being answered, as "@" plus their name; an empty
        // hint means a reply to the topic itself.
        if(reply!=null) inputEd.setHint("@"+reply.getFromUser().getName());
        else inputEd.setHint("");

        // Makes the field focusable and focuses it, so that showSoftInput in openInput has a
        // focused target.
        inputEd.setFocusable(true);
        inputEd.setFocusableInTouchMode(true);
        inputEd.requestFocus();

        // Re-enables sending, which onSendReplyInfoClick disabled on the previous send.
        sendBtn.setEnabled(true);
        progressWheel.setVisibility(GONE);

        openInput();
    }

    public void openInput(){
        // Shows the keyboard for the input field; it stays up if already visible.
        imm.showSoftInput(inputEd,0);

        if(emojiFragmentContainer!=null)emojiFragmentContainer.setVisibility(GONE);
    }

    public void hideInput(){
        if(inputEd!=null&&imm!=null) imm.hideSoftInputFromWindow(inputEd.getApplicationWindowToken(),0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The host must forward its onActivityResult here so the picker result reaches
        // photoHandler and, through it, the adapter's onFinish.
        photoHandler.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 发送新回复成功后的界面恢复
     */
    public void onReplySuccess() {
        //重置
        inputEd.setText("");
        // The uploader is left as it is here; the reply-success broadcast or initReply with a new
        // target resets it.
        imageContainer.setVisibility(GONE);

        hideInput();
    }

    @OnClick(R.id.delIv)
    public void onClickDeleteImage(){
        progressWheel.setVisibility(GONE);
        imageContainer.setVisibility(GONE);
        // The file is deleted and the uploader reset only when a local path exists; otherwise only
        // the views are hidden.
        if(StringUtils.isNotEmpty(localPath)){
            File file=new File(localPath);
            if(file.exists()) file.delete();
            localPath=null;
            imageUploader.reset();
        }
    }

    //预览图片
    @OnClick(R.id.replyIv)
    public void onClickPreviewImage(){
        if(StringUtils.isNotEmpty(localPath)){
            hideInput();
            getContext().startActivity(PhotoViewActivity.getCallIntent(getContext(), "file://"+localPath, photoIv));
        }
    }

    //表情框点击
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEd);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEd, emojicon);
    }

    //显示表情
    @OnClick(R.id.browBtn)
    public void onShowBrowClick(){
        // Acts as a toggle: a visible panel is hidden; otherwise the keyboard is hidden first and
        // the panel is shown 200 ms later, so it appears after the keyboard has started closing.
        if(emojiFragmentContainer.isShown()) emojiFragmentContainer.setVisibility(GONE);
        else{
            hideInput();

            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiFragmentContainer.setVisibility(VISIBLE);
                }
            }, 200);
        }
    }

    @OnClick(R.id.sendReplyBtn)
    public void onSendReplyInfoClick(){
        String content = inputEd.getText().toString().trim();

        // Text is required even when an image is attached.
        if(StringUtils.isEmpty(content)){
            ToastMaker.show(getContext(),"内容不能为为空");
            return;
        }

        // Sending is blocked while an upload is running, so a reply cannot go out without its
        // image result.
        if(imageUploader.isUploading()){
            ToastMaker.show(getContext(),"图片正在上传中,请稍等");
            return;
        }

        TopicReplyModel reply=new TopicReplyModel();
        reply.setContent(content);
        // The upload result string is passed as both ImageData arguments.
        if(StringUtils.isNotEmpty(imageUploader.getUploadResult())){
            ImageData data=new ImageData(imageUploader.getUploadResult(),imageUploader.getUploadResult());
            reply.getImageModelList().add(data);
        }

        TopicUserModel userModel=new TopicUserModel();
        // Sender details come from masterUser, so init must have run; a null avatar becomes an
        // empty string.
        userModel.setName(masterUser.accountName);
        userModel.setUserId(masterUser.serverId);
        userModel.setAvatar(masterUser.avatar == null ? "" : masterUser.avatar);
        reply.setFromUser(userModel);

        if(toReply!=null){
            reply.setToUser(toReply.getFromUser());

            reply.setToReplyId(toReply.getServerId());

            // Replies are threaded by group id. A reply to one that is already in a group joins
            // that group; a reply to a root reply (group id 0) uses that reply's server id as the
            // group. For example, answering reply 42 with group 0 gives group 42, and answering
            // reply 57 in group 42 gives group 42 with to-reply id 57.
            if(toReply.getGroupId()!=0){
                //组件是 根groupid+根id
                reply.setGroupId(toReply.getGroupId());
                //被回复的对象
                reply.setToReplyId(toReply.getServerId());
            }else{
                reply.setGroupId(toReply.getServerId());
            }
        }

        // Stays disabled until initReply or enableSend runs, which stops duplicate sends while the
        // host handles this reply.
        sendBtn.setEnabled(false);

        onReplySendClickListener.onSend(topic, reply);
    }

    /**
     * Lets the host allow sending again, for example after a failed send.
     */
    public void enableSend(){
        sendBtn.setEnabled(true);
    }

    /**
     * Assigned in the constructor and passed to photoHandler when the picture button is tapped.
     */
    SelectPhotoTaskAdapter mSelectPhotoTaskAdapter;

    //打开相册
    @OnClick(R.id.pictureBtn)
    public void onUpLoadPictureClick(){
        // photoHandler is null until one of the init overloads has run.
        photoHandler.beginSelectPhoto(mSelectPhotoTaskAdapter);
    }

    public interface OnReplySendClickListener{
        void onSend(TopicModel topic, TopicReplyModel reply);
    }

    /**
     * A non-static inner class, so it can reach this view's imageUploader.
     */
    public class ReceiveBroadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // Both registrations use only this action, so the check matches every broadcast
            // delivered to this receiver.
            if(action.equals("action_topic_reply_success")){
                // Clears the finished upload so the next reply does not carry the previous image
                // result.
                imageUploader.reset();
            }
        }
    }
}
