package app.lotto2;

/**
 * One draw of StatsActivity4: its round, six numbers and, per number, how often it came again in
 * the draws after it.
 */
public final class SummaryRow {
    public String round;
    public int num1;
    public int num2;
    public int num3;
    public int num4;
    public int num5;
    public int num6;
    public int count1;
    public int count2;
    public int count3;
    public int count4;
    public int count5;
    public int count6;
}
