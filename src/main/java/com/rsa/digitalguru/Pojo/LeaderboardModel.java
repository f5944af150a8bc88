/*
 * Holds one leaderboard entry as plain mutable strings: city, role, name, two profile image
 * references, rank, score and user id. There is no constructor and no validation, so every field
 * stays null until its setter runs.
 */
package com.rsa.digitalguru.Pojo;

public class LeaderboardModel {

    private String city,role;
    private String name;
    private String profileImage;
    /**
     * Kept separately from profileImage, and the class never derives one from the other.
     */
    private String profileImageLocalPath;
    /**
     * Rank and score are strings, so ordering them needs parsing first: compared as text, "10"
     * sorts before "9".
     */
    private String rank,score,userId;

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProfileImageLocalPath() {
        return profileImageLocalPath;
    }

    public String getRank() {
        return rank;
    }

    public String getRole() {
        return role;
    }

    public String getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileImageLocalPath(String profileImageLocalPath) {
        this.profileImageLocalPath = profileImageLocalPath;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
