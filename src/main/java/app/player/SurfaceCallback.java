/*
 * Connects a TextureView's surface to the shared video player in PlayerManager. A new texture
 * becomes the player's output and size changes are passed on. On teardown the surface is detached
 * only when the instance was built with releaseOnDestroy.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class SurfaceCallback implements TextureView.SurfaceTextureListener {
    public final boolean releaseOnDestroy;

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
        // Each availability event wraps the texture in a new Surface, so the player draws to
        // whichever view appeared last.
        PlayerManager.getPlayer().setSurface(new Surface(surfaceTexture));
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
        if (this.releaseOnDestroy) {
            PlayerManager.getPlayer().setSurface(null);
            // Returning false tells Android not to release the SurfaceTexture itself, in both
            // branches.
            return false;
        }
        return false;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
        PlayerManager.getPlayer().surfaceChanged();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
    }

    public SurfaceCallback(boolean releaseOnDestroy) {
        this.releaseOnDestroy = releaseOnDestroy;
    }
}
