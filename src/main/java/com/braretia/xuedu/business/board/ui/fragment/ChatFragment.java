/*
 * Runs a group chat panel. On start it pages back through history, then keeps the list current
 * with incoming group text messages and the user's own sent messages; a bottom dialog holds the
 * text box. The messages list is shared with ChatAdapter, so every change is made to the list
 * first and then announced with a notify call. onCreateView inflates the root, onActivityCreated
 * binds views, registers the message listener and starts the history load, and onDestroyView
 * unregisters the listener.
 */
package com.braretia.xuedu.business.board.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.TXLog;
import com.tencent.tic.core.TICManager;
import com.tencent.tic.util.KeyboardStatusDetector;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.board.ui.adapter.ChatAdapter;
import com.braretia.xuedu.entity.ChatBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatFragment extends Fragment implements TICManager.TICMessageListener {
    RecyclerView recyclerView;
    TextView messageView;
    View rootView;
    ChatAdapter adapter;
    /**
     * Only the latest dialog is kept; each tap on messageView builds a new one, and the keyboard
     * listener dismisses whichever is stored here.
     */
    Dialog inputDialog;
    /**
     * The same list instance is handed to ChatAdapter in onActivityCreated.
     */
    List<ChatBean> messages = new ArrayList<>();

    TICManager ticManager;
    String avatarUrl;

    /**
     * With this constructor avatarUrl stays null, so sent messages carry a null face URL;
     * onActivityCreated supplies ticManager.
     */
    public ChatFragment() {
    }

    /**
     * Sets ticManager, which onActivityCreated and onDestroyView use; onActivityCreated falls back
     * to the shared instance otherwise. avatarUrl is the user's own picture, shown on sent messages.
     */
    public ChatFragment(TICManager ticManager, String avatarUrl) {
        this.ticManager = ticManager;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Fetches up to 100 messages older than msg, then calls itself with the last message of that
     * page. Each result is inserted into messages and notified, and the list is sorted once a page
     * comes back empty or a request fails.
     */
    private void loadHistory(TIMMessage msg) {
        // The first call, from onActivityCreated, passes null as the starting message.
        ticManager.getHistortMessage(100, msg, new TIMValueCallBack<List<TIMMessage>>() {

            @Override
            public void onError(int code, String desc) {
                TXLog.e("TICBoardActvity", "getHistortMessage:" + desc);
                // A failure ends paging, but what was loaded so far is still sorted and shown,
                // scrolled to the last item.
                Collections.sort(messages);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(messages.size() - 1);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                TXLog.i("TICBoardActvity", "getHistortMessage size:" + timMessages.size());
                if (timMessages.size() > 0) {
                    for (TIMMessage message : timMessages) {
                        TXLog.i("TICBoardActvity", "HistortMessage:" + message.toString());
                        // Messages with no elements or a non-text first element are skipped, yet
                        // they still count toward the page and can be the next paging cursor.
                        if (message.getElementCount() > 0) {
                            if (message.getElement(0).getType() == TIMElemType.Text) {
                                // Own messages are named "我" and get type 1 (right side); others
                                // use the nickname, or the sender id when the nickname is empty,
                                // and get type 0 (left).
                                ChatBean chatBean = new ChatBean(message.isSelf() ?
                                        "我" : TextUtils.isEmpty(message.getSenderNickname()) ? message.getSender() :
                                        message.getSenderNickname(), message.getSenderFaceUrl(), message.getSenderGroupMemberProfile().getRole(),
                                        ((TIMTextElem) message.getElement(0)).getText(), message.isSelf() ?
                                        1 : 0, message.timestamp());
                                // Pages come newest first: each message goes before the later
                                // ones, so the stable sort keeps the sending order within a second.
                                messages.add(0, chatBean);
                                adapter.notifyItemInserted(0);
                            }
                        }
                    }
                    // keep paging back from the oldest message until no more history is returned
                    loadHistory(timMessages.get(timMessages.size() - 1));
                } else {
                    // An empty page ends paging. For example, pages of 100, 100 and 0 messages
                    // insert up to 200 rows one by one, then sort once here.
                    Collections.sort(messages);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(messages.size() - 1);
                }
            }
        });
    }

    /**
     * Nothing is added locally until the send succeeds; on error the text stays in editText, so it
     * can be sent again.
     */
    private void sendMessage(final String message, final String faceUrl, final EditText editText) {
        ticManager.sendGroupTextMessage(message, new TICManager.TICCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                TXLog.i("TICBoardActvity", "sendGroupMessage##onError##" + errMsg);

            }

            @Override
            public void onSuccess(Object o) {
                // Role 0 keeps the teacher label hidden on the user's own messages.
                final ChatBean chatBean = new ChatBean("我", faceUrl, 0L, message, 1);
                messages.add(chatBean);
                adapter.notifyItemInserted(messages.size() - 1);
                recyclerView.scrollToPosition(messages.size() - 1);
                editText.setText("");
            }
        });
    }

    /**
     * Builds a full-width dialog at the bottom of the screen. Tapping rl_content, outside the text
     * area, dismisses it, and cancelling it hides the keyboard.
     */
    private void showInputDialog() {
        inputDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_chat, null);
        inputDialog.setContentView(contentView);

        final EditText editText = contentView.findViewById(R.id.et_msg);
        final TextView sendView = contentView.findViewById(R.id.tv_send);
        RelativeLayout contentRl = contentView.findViewById(R.id.rl_content);


        // Read after setContentView, which gives the content view its layout params; the width is
        // then stretched to the screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        inputDialog.getWindow().setGravity(Gravity.BOTTOM);
        inputDialog.setCancelable(true);
        inputDialog.setCanceledOnTouchOutside(true);
        contentRl.setOnClickListener((v) -> inputDialog.dismiss());
        inputDialog.setOnCancelListener(dialog -> hideKeyboard());
        inputDialog.show();
        // Called after show() so the EditText is in an attached window when focus is requested.
        showSoftKeyboard(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled for any non-empty text, including text that is only spaces.
                if (editable.length() > 0) {
                    sendView.setBackgroundResource(R.drawable.bg_chat_send_enable_r18);
                    sendView.setEnabled(true);
                } else {
                    sendView.setBackgroundResource(R.drawable.bg_chat_send_r18);
                    sendView.setEnabled(false);
                }
            }
        });
        sendView.setOnClickListener((v) -> {
            // editText is passed along so the success callback can clear it.
            sendMessage(editText.getText().toString(), avatarUrl, editText);


        });
    }


    protected void hideKeyboard() {
        // Uses the decor view's window token; if the decor view does not exist yet, nothing is
        // hidden.
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            in.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ticManager == null) {
            ticManager = TICManager.getInstance();
        }
        recyclerView = rootView.findViewById(R.id.rv_chat);
        messageView = rootView.findViewById(R.id.tv_msg);
        // The adapter wraps the same list that loadHistory and the listener callbacks change.
        adapter = new ChatAdapter(messages);
        recyclerView.setAdapter(adapter);
        // Registered before history loads, so live messages appended during paging end up in the
        // final sort as well.
        ticManager.addIMMessageListener(this);
        messageView.setOnClickListener(v -> showInputDialog());
        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        // When the keyboard hides, the input dialog is closed too.
        keyboardStatusDetector.registerFragment(ChatFragment.this).setmVisibilityListener(visibility -> {
            if (!visibility) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
            }
        });
        loadHistory(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addIMMessageListener in onActivityCreated.
        ticManager.removeIMMessageListener(this);

    }

    @Override
    public void onTICRecvMessage(TIMMessage timMessage) {

    }

    @Override
    public void onTICRecvGroupTextMessage(String identifer, String faceUrl, long role, String textMessage) {
        // Type 0 places incoming messages on the left; the identifier is shown as the name as
        // received.
        ChatBean chatBean = new ChatBean(identifer, faceUrl, role, textMessage, 0);
        messages.add(chatBean);
        adapter.notifyItemInserted(messages.size() - 1);
        recyclerView.scrollToPosition(messages.size() - 1);

    }

    @Override
    public void onTICRecvGroupCustomMessage(String identifer, String faceUrl, long role, byte[] customMessage) {

    }

    @Override
    public void onTICRecvTextMessage(String identifer, String faceUrl, long role, String textMessage) {

    }

    @Override
    public void onTICRecvCustomMessage(String identifer, String faceUrl, long role, byte[] customMessage) {

    }

    @Override
    public void onTICRecvGroupNoticeMessage(String notice) {

    }

    /**
     * The focus and showSoftInput calls are posted 50 ms later on the EditText's queue, after the
     * dialog's show() has returned.
     */
    public void showSoftKeyboard(final EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 50L);
    }

}
