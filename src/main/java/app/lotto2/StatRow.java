package app.lotto2;

import java.util.ArrayList;

/**
 * One past draw matched against a saved ticket (ManageInfo). matched holds the positions that hit:
 * 1 to 6 for the numbers, 7 for the bonus. rank is the prize rank text.
 */
public final class StatRow {
    public int id;
    public int round;
    public int num1;
    public int num2;
    public int num3;
    public int num4;
    public int num5;
    public int num6;
    public int bonus;
    public ArrayList<Integer> matched;
    public String rank;

    public StatRow(int id, int round, int num1, int num2, int num3, int num4, int num5, int num6, int bonus, ArrayList<Integer> matched, String rank) {
        this.id = id;
        this.round = round;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.bonus = bonus;
        this.matched = matched;
        this.rank = rank;
    }
}
