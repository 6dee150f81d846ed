/*
 * Holds a named holiday range with a rest-day flag, turning compact dates into dashed form when
 * built.
 */
package unnamed;

public class HolidayInfo {
    public String startDate;
    public String endDate;
    public String name;
    public boolean restDay;

    public HolidayInfo() {
        super();
    }

    public HolidayInfo(String startDate, String name, boolean restDay, String endDate) {
        // A date without a dash is split as four, two, then the rest characters, so "12345678"
        // becomes "1234-56-78"; such a value shorter than six characters makes substring throw.
        if (!startDate.contains("-"))
            this.startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6);
        else
            this.startDate = startDate;
        this.name = name;
        this.restDay = restDay;

        if (!endDate.contains("-"))
            this.endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6);
        else
            this.endDate = endDate;
    }

    @Override
    public String toString() {
        // Adds a fixed marker after the name only when restDay is true.
        return this.startDate + " " + name + (restDay ? "调休" : "") + " " + endDate;
    }
}
