/*
 * Plain holder for one event's seven text values, set once in the constructor and read straight
 * from the public fields; nothing checks or converts them, so a null or empty value passes through
 * unchanged.
 */
package elnenix.ieee.ifest.ifest2016;

/**
 * One event of the fest, as a row of the Event table shows it.
 */
public class EventDetail {

    public String event_name;
    public String event_about;
    public String event_prize;
    public String event_date;
    public String event_time;
    public String event_venue;
    public String event_day;

    public EventDetail(final String event_name, final String event_about, final String event_prize,
                       final String event_date, final String event_time, final String event_venue,
                       final String event_day) {
        this.event_name = event_name;
        this.event_about = event_about;
        this.event_prize = event_prize;
        this.event_date = event_date;
        this.event_time = event_time;
        this.event_venue = event_venue;
        this.event_day = event_day;
    }
}
