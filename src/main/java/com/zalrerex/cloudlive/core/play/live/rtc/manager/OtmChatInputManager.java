package com.zalrerex.cloudlive.core.play.live.rtc.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.databinding.DialogOtmInputTextBinding;
import com.zalrerex.sdk.consts.TFMode;

/**
 * The chat input: a bar at the bottom of the screen with a text field and a send button that is
 * enabled while there is text. Sending hands the text to the listener, as a chat message or, after
 * setType(2), as a question until the bar closes. In the mixed room it also offers the flowers held.
 */
public class OtmChatInputManager {
    public static final int TYPE_QUESTION = 2;
    private final Dialog dialog;
    private final DialogOtmInputTextBinding binding;
    private OnSendListener onSendListener;
    private int type;

    public OtmChatInputManager(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_otm_input_text, null, false);
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        binding.tvSend.setEnabled(false);
        binding.etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvSend.setEnabled(s.toString().trim().length() > 0);
            }
        });
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSendListener == null) return;
                String text = binding.etMsg.getText().toString().trim();
                if (type == TYPE_QUESTION) onSendListener.sendQuestion(text);
                else onSendListener.sendMessage(text);
            }
        });
        binding.tvFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSendListener != null) onSendListener.sendFlower();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setType(0);
            }
        });
        setFlowerNum(0);
    }

    /** The mixed room (TFMode.LIVE_MIX) offers flowers. */
    public void setRtcMode(TFMode mode) {
        binding.tvFlower.setVisibility(mode == TFMode.LIVE_MIX ? View.VISIBLE : View.GONE);
    }

    public void setFlowerNum(int count) {
        binding.tvFlower.setText(String.valueOf(count));
    }

    /** 2: what is sent is a question; otherwise a chat message. */
    public void setType(int type) {
        this.type = type;
        binding.etMsg.setHint(type == TYPE_QUESTION ? R.string.live_question_hint : R.string.live_chat_hint);
    }

    public void setOnSendListener(OnSendListener listener) {
        onSendListener = listener;
    }

    /** Opens the input; with requestFocus the text field takes the focus. */
    public void showDialog(boolean requestFocus) {
        dialog.show();
        if (requestFocus) binding.etMsg.requestFocus();
    }

    public void resetMsgTextAndSendBtn() {
        binding.etMsg.setText("");
    }

    public void disMissDialog() {
        dialog.dismiss();
    }

    public interface OnSendListener {
        void sendMessage(String text);

        void sendFlower();

        void sendQuestion(String content);
    }
}
