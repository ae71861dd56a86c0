package app.lotto2;

/**
 * One past draw on the History screen (DeferredTask case 9): round, the six numbers, the bonus
 * and the five analysis marks (2 in a row, 3 in a row, neighbour of the next draw, same last
 * digit, 11/22/33/44).
 */
public final class DrawResult {
    public String round;
    public int num1;
    public int num2;
    public int num3;
    public int num4;
    public int num5;
    public int num6;
    public int bonus;
    public boolean twoConsecutive;
    public boolean threeConsecutive;
    public boolean neighbor;
    public boolean sameEnding;
    public boolean doubleNumber;
}
