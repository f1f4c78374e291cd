/*
 * Holds the like counters that arrive with one like event, plus the member it concerns. The three
 * Count getters are aliases under other names: getNewLikesCount returns newLikes,
 * getNewLikeUsersCount returns newMatches and getNewAdmiresCount returns totalLikes. Renaming a
 * field must keep these pairings.
 */
package com.bratevan.net.models.entities.innernotifications;

/**
 * Like counters that came with a like; newMatches are the new mutual likes.
 */
public class LikeData {

    int memberId;
    int newLikes;
    int newMatches;
    int totalLikes;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getNewLikes() {
        return newLikes;
    }

    public void setNewLikes(int newLikes) {
        this.newLikes = newLikes;
    }

    public int getNewMatches() {
        return newMatches;
    }

    public void setNewMatches(int newMatches) {
        this.newMatches = newMatches;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getNewLikesCount() {
        return newLikes;
    }

    public int getNewLikeUsersCount() {
        return newMatches;
    }

    public int getNewAdmiresCount() {
        return totalLikes;
    }

}
