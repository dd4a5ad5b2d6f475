package model;

/**
 * An item unlocked by a rewarded ad, matched by title and type (AdManager.isUnlocked).
 */
public class RewardItem {
    public String title, type;

    public RewardItem(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
