/*
 * Connects a TextureView's surface to the video play view's Aliyun player. A new Surface is handed
 * over when the texture becomes available, size changes are passed on, and the surface is detached
 * when the texture is destroyed. Each step is skipped when the player is null.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.aliyun.player.IPlayer;
import com.business.video.VideoPlayView;

public final class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoPlayView playView;

    public PlayerSurfaceListener(VideoPlayView playView) {
        this.playView = playView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        IPlayer player = playView.player;
        if (player != null) {
            player.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        IPlayer player = playView.player;
        if (player != null) {
            player.surfaceChanged();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        IPlayer player = playView.player;
        if (player != null) {
            player.setSurface(null);
        }
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
