/*
 * Holds one fixture as seven strings that are passed in and read back unchanged; the time and date
 * are not parsed or checked.
 */
package soccer.app.soccerpredictions;

/**
 * Holds the data of one fixture, as SQLiteHandler reads it from the fixtures table.
 */
public class FixtureData {
    private String id;
    private String country;
    private String competition;
    private String team_one;
    private String team_two;
    private String game_time;
    private String game_date;

    /**
     * The order is id, country, competition, both teams, time, date. All are strings, so a call
     * with the arguments in the wrong order still compiles.
     */
    public FixtureData(String id, String country, String competition, String team_one, String team_two, String game_time, String game_date) {
        this.id = id;
        this.country = country;
        this.competition = competition;
        this.team_one = team_one;
        this.team_two = team_two;
        this.game_time = game_time;
        this.game_date = game_date;
    }

    public String getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getCompetition() {
        return competition;
    }

    public String getTeam_one() {
        return team_one;
    }

    public String getTeam_two() {
        return team_two;
    }

    public String getGame_time() {
        return game_time;
    }

    public String getGame_date() {
        return game_date;
    }
}
