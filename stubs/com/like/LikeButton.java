// Stand-in for the LikeButton library's view (not served here): a tap toggles it and tells its
// listener; it shows its state as a word on a colour.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import likes.LikeListener;

public class LikeButton extends TextView {
    private boolean liked;
    private LikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setLiked(false);
        setOnClickListener(view -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.onLiked(this);
                } else {
                    listener.onUnliked(this);
                }
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setText(liked ? "Liked" : "Like");
        setBackgroundColor(liked ? 0xFFC2185B : 0xFF616161);
    }

    public void setOnLikeListener(LikeListener listener) {
        this.listener = listener;
    }
}
