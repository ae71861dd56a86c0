package app.lotto2;

/**
 * One pair, triple or quad of StatsActivity5. type is how many numbers it holds (2, 3 or 4);
 * unused number slots are 0. title is the latest round it came out in, subtitle how often.
 */
public final class PairRow {
    public int type;
    public String title;
    public String subtitle;
    public int num1;
    public int num2;
    public int num3;
    public int num4;

    public PairRow(int type, String title, String subtitle, int num1, int num2, int num3, int num4) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
    }
}
