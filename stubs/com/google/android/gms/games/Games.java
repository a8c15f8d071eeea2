// Stand-in for Google Play Games (play-services-games, not served here): players, achievements
// and leaderboards kept on this device. Unlocked achievements are kept so they can be read back;
// the achievements screen is a plain intent.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Games {
    public static final Api<Object> API = new Api<Object>("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final PlayersApi Players = new PlayersApi();
    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final Leaderboards Leaderboards = new Leaderboards();

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }

    public static class PlayersApi {
        /**
         * The one local player of this device.
         */
        public Player getCurrentPlayer(GoogleApiClient client) {
            return new Player("Player");
        }
    }

    public static class AchievementsApi {
        public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
        private final Set<String> unlocked = new LinkedHashSet<String>();

        public void unlock(GoogleApiClient client, String achievementId) {
            unlocked.add(achievementId);
        }

        public boolean isUnlocked(String achievementId) {
            return unlocked.contains(achievementId);
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW_ACHIEVEMENTS);
        }
    }
}
