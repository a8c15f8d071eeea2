// Stand-in for Google Play Games (play-services-games, not served here): the player on this
// device. There is no Games profile to read, so the local player has no picture.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
    private final String displayName;

    public Player(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getHiResImageUri() {
        return null;
    }
}
