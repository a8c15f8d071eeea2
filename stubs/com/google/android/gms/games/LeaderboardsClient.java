// Stand-in for Google Play Games (play-services-games, not served here): keeps each score it is
// given, by leaderboard, instead of sending it to a Games server.
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final Map<String, Long> submittedScores = new HashMap<String, Long>();

    public void submitScore(String leaderboardId, long score) {
        submittedScores.put(leaderboardId, score);
    }

    /**
     * The last score submitted to that leaderboard, or null.
     */
    public static Long getSubmittedScore(String leaderboardId) {
        return submittedScores.get(leaderboardId);
    }
}
