/*
 * SQL text for the event database. Templates with %s are filled by String.format, and each value
 * sits inside single quotes, so callers must double any apostrophe first, as AppDB.escape does.
 */
package elnenix.ieee.ifest.ifest2016.database;

/**
 * The Interface of all sql statements used in the whole app.
 */
public interface ISql {
    /**
     * Seq orders the full event list, while TSeq orders the events within one day.
     */
    public static final String GET_EVENTS = "SELECT * FROM Event ORDER BY Seq ASC";
    public static final String GET_COORDINATOR_Name = "SELECT Coordinator FROM ListName WHERE Name='%s'";
    public static final String GET_COORDINATOR_CONTACT = "SELECT Contact FROM ListName WHERE Name='%s'";
    public static final String GET_DAY_1 = "SELECT * FROM Event WHERE Day='%s' ORDER BY TSeq ASC";
    public static final String GET_EVENT_DATE = "SELECT Date FROM Event WHERE Name = '%s'";
    public static final String GET_EVENT_VENUE ="SELECT Venue FROM Event WHERE Name = '%s'";
    public static final String GET_EVENT_TIME ="SELECT Time FROM Event WHERE Name = '%s'";
    public static final String GET_EVENT_PRIZE ="SELECT Prize FROM Event WHERE Name = '%s'";
    public static final String GET_EVENT_DETAILS ="SELECT About FROM Event WHERE Name = '%s'";
    public static final String GET_EVENT_DAY ="SELECT Day FROM Event WHERE Name = '%s'";


}
