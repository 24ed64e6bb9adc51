// Stand-in for the LikeButton library's listener (not served here).
package likes;

import com.like.LikeButton;

public interface LikeListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
