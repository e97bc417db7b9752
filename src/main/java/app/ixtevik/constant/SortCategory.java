package app.ixtevik.constant;

/**
 * Implementations report, through a single boolean query, whether they are random.
 */
public interface SortCategory {
    boolean isRandom();
}
