package app.lotto2;

/**
 * One draw of a StatsActivity category list: round, six numbers, the category's value for the
 * draw (detail) and the category name (sum, eo, group1, ..., dualnum).
 */
public final class NumberRecord {
    public String round;
    public int num1;
    public int num2;
    public int num3;
    public int num4;
    public int num5;
    public int num6;
    public String detail;
    public String category;

    public NumberRecord(String round, Integer num1, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, String detail, String category) {
        this.round = round;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.detail = detail;
        this.category = category;
    }

    public int getNum4() {
        return num4;
    }

    public int getNum5() {
        return num5;
    }

    public int getNum6() {
        return num6;
    }
}
