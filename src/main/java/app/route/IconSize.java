/*
 * Five icon sizes, each carrying a level from 1 to 5 in declaration order.
 */
package app.route;

public enum IconSize {
    EXTRA_SMALL(1), SMALL(2), MEDIUM(3), LARGE(4), EXTRA_LARGE(5);
    
    public final int level;
    
    private IconSize(int level) {
        this.level = level;
    }
    
}
