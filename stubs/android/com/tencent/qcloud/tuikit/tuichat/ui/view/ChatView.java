/*
 * Stand-in for Tencent TUIKit's chat component (not served here): the one-to-one chat view of the
 * chat screen (activity_chat's chatLayout). Built in code: a title bar (TitleBarLayout, titled with
 * the peer's name), the text messages with the peer (own ones on the right, the peer's on the left,
 * each with the sender's name and the time), and an input box with a "发送" button that sends what
 * is typed and appends it. The history is loaded through the C2CChatPresenter each time the screen
 * resumes and, while it stays resumed, again every POLL_MS (the stand-in chat server pushes nothing,
 * so new messages show this way); loadMessages() reloads it on demand.
 * Tapping the peer's name on one of its messages calls the Recharge listener's goUserInfo().
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatView extends LinearLayout {
    /** Told when the user taps the peer's name on one of its messages. */
    public interface Recharge {
        void goUserInfo();
    }

    private static final int TEXT_DARK = 0xFF333333;
    private static final int TEXT_GREY = 0xFF999999;
    private static final long POLL_MS = 2000;

    private final TitleBarLayout titleBar;
    private final ScrollView scrollView;
    private final LinearLayout messageList;
    private final TextView emptyView;
    private final EditText inputView;
    private final Button sendButton;

    private final List<MessageInfo> messages = new ArrayList<>();
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private Recharge recharge;
    /** Only the newest load's answer is shown. */
    private int loadSeq;
    private LifecycleOwner lifecycleOwner;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            load(true);
            postDelayed(this, POLL_MS);
        }
    };
    private final LifecycleEventObserver resumeObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            loadMessages();
            postDelayed(poll, POLL_MS);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            removeCallbacks(poll);
        }
    };

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("聊天");
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        FrameLayout listArea = new FrameLayout(context);
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        messageList.setPadding(dp(12), dp(8), dp(12), dp(8));
        scrollView.addView(messageList, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,
                ScrollView.LayoutParams.WRAP_CONTENT));
        listArea.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setTextColor(TEXT_GREY);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyView.setText("暂无消息");
        listArea.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(listArea, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        // The input bar holds only a text box and a send button. TUIKit's own chat input also
        // offers voice, emoji and more-actions buttons, which this stub leaves out, so only plain
        // text can be sent here.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(0xFFF7F7F7);
        inputBar.setPadding(dp(8), dp(6), dp(8), dp(6));
        inputView = new EditText(context);
        inputView.setHint("请输入消息");
        inputView.setTextColor(TEXT_DARK);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputView.setMaxLines(4);
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInput();
                return true;
            }
            return false;
        });
        inputBar.addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendInput());
        LayoutParams sendParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = dp(8);
        inputBar.addView(sendButton, sendParams);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /** Makes the view ready with a default presenter; the caller may replace it with setPresenter. */
    public void initDefault() {
        if (presenter == null) {
            presenter = new C2CChatPresenter();
        }
        if (chatInfo != null && presenter.getChatInfo() == null) {
            presenter.setChatInfo(chatInfo);
        }
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null && chatInfo != null && presenter.getChatInfo() == null) {
            presenter.setChatInfo(chatInfo);
        }
    }

    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    /** Sets the peer: the title shows its name (or id); the history is loaded when shown. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        initDefault();
        if (chatInfo != null) {
            String name = chatInfo.getChatName();
            titleBar.setTitle(TextUtils.isEmpty(name) ? chatInfo.getId() : name);
        }
        messages.clear();
        render();
        if (isAttachedToWindow()) {
            loadMessages();
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setOnRechargeListener(Recharge recharge) {
        this.recharge = recharge;
    }

    /** The messages shown, oldest first. */
    public List<MessageInfo> getMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    public EditText getInputView() {
        return inputView;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /** Reloads the history with the peer from the chat server (which marks it read). */
    public void loadMessages() {
        load(false);
    }

    /** quiet: a failure with messages shown makes no toast (the timed reloads). */
    private void load(boolean quiet) {
        if (chatInfo == null) {
            return;
        }
        initDefault();
        final int seq = ++loadSeq;
        presenter.loadMessages(new V2TIMValueCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> list) {
                // Unchanged: the list stays as it is (and where it was scrolled to).
                if (seq != loadSeq || !list.isEmpty() && JSON.toJSONString(list).equals(JSON.toJSONString(messages))) {
                    return;
                }
                messages.clear();
                messages.addAll(list);
                render();
            }

            @Override
            public void onError(int code, String desc) {
                if (seq != loadSeq) {
                    return;
                }
                if (messages.isEmpty()) {
                    emptyView.setText("加载失败: " + desc);
                    emptyView.setVisibility(VISIBLE);
                } else if (!quiet) {
                    toast(desc);
                }
            }
        });
    }

    /** Sends what is typed; an empty input only shows a message. */
    private void sendInput() {
        if (!sendButton.isEnabled()) {
            return;
        }
        final String text = inputView.getText().toString().trim();
        if (text.isEmpty()) {
            toast("请输入消息内容");
            return;
        }
        if (chatInfo == null) {
            toast("没有聊天对象");
            return;
        }
        initDefault();
        sendButton.setEnabled(false);
        presenter.sendMessage(text, new V2TIMValueCallback<MessageInfo>() {
            @Override
            public void onSuccess(MessageInfo message) {
                sendButton.setEnabled(true);
                inputView.setText("");
                for (MessageInfo m : messages) {
                    if (m.getMsgId() != null && m.getMsgId().equals(message.getMsgId())) {
                        return;
                    }
                }
                messages.add(message);
                emptyView.setVisibility(GONE);
                messageList.addView(messageRow(message));
                scrollToBottom();
            }

            @Override
            public void onError(int code, String desc) {
                sendButton.setEnabled(true);
                toast(desc);
            }
        });
    }

    private void render() {
        messageList.removeAllViews();
        for (MessageInfo m : messages) {
            messageList.addView(messageRow(m));
        }
        emptyView.setText("暂无消息");
        emptyView.setVisibility(messages.isEmpty() ? VISIBLE : GONE);
        scrollToBottom();
    }

    /**
     * Each row is a name-and-time label over a text bubble, with no avatar. The face URL in
     * GeneralConfig is never shown here, unlike TUIKit's chat view, which draws the sender's
     * avatar beside each message.
     */
    private View messageRow(MessageInfo m) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(VERTICAL);
        row.setGravity(m.isSelf() ? Gravity.END : Gravity.START);
        row.setPadding(0, dp(6), 0, dp(6));

        TextView label = new TextView(getContext());
        label.setTextColor(TEXT_GREY);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setText(senderName(m) + "  " + formatTime(m.getTime()));
        if (!m.isSelf()) {
            label.setOnClickListener(v -> {
                if (recharge != null) {
                    recharge.goUserInfo();
                }
            });
        }
        row.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView bubble = new TextView(getContext());
        bubble.setText(m.getText());
        bubble.setTextColor(TEXT_DARK);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        bubble.setMaxWidth(dp(240));
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(6));
        bg.setColor(m.isSelf() ? 0xFF95EC69 : 0xFFF0F0F0);
        bubble.setBackground(bg);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.topMargin = dp(2);
        row.addView(bubble, bubbleParams);
        return row;
    }

    private String senderName(MessageInfo m) {
        if (m.isSelf()) {
            String own = TUIChatConfigs.getConfigs().getGeneralConfig().getUserNickname();
            return TextUtils.isEmpty(own) ? "我" : own;
        }
        String name = chatInfo == null ? null : chatInfo.getChatName();
        return TextUtils.isEmpty(name) ? m.getFromUser() : name;
    }

    /** "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private void scrollToBottom() {
        scrollView.post(() -> scrollView.scrollTo(0, messageList.getHeight()));
    }

    private void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycleOwner = findLifecycleOwner(getContext());
        if (lifecycleOwner != null) {
            // Added while the screen is resumed, the observer is told ON_RESUME at once and loads.
            lifecycleOwner.getLifecycle().addObserver(resumeObserver);
        } else {
            loadMessages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(poll);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(resumeObserver);
            lifecycleOwner = null;
        }
        super.onDetachedFromWindow();
    }

    private static LifecycleOwner findLifecycleOwner(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
