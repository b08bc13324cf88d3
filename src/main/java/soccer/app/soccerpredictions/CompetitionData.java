/*
 * Holds one stored prediction as fourteen strings that the constructor takes in a fixed order;
 * every field except flag can be read back unchanged through a getter, and nothing can change a
 * field after construction. Times, dates, odds and the golden and favorite markers all stay text,
 * so any parsing or comparison is left to the caller.
 */
package soccer.app.soccerpredictions;

/**
 * Holds the data of one stored prediction, as SQLiteHandler reads it from the predictions table.
 */
public class CompetitionData {
    private String id;
    private String gameTime;
    private String gameDate;
    private String competition;
    private String country;
    private String flag;
    private String teamOne;
    private String teamTwo;
    private String prediction;
    private String odds;
    private String outcome;
    private String outcomeType;
    /**
     * Both markers are plain text; UpdatePrediction treats "1" in golden as a golden tip and
     * anything else as normal.
     */
    private String golden;
    private String favorite;

    /**
     * Every parameter is a String, so passing two of them in the wrong order still compiles. For
     * example, swapped teamOne and teamTwo, or swapped odds and outcome, are stored without any
     * error.
     */
    public CompetitionData(String id, String gameTime, String gameDate, String competition, String country, String flag, String teamOne, String teamTwo, String prediction, String odds, String outcome, String outcomeType, String golden, String favorite) {
        this.id = id;
        this.gameTime = gameTime;
        this.gameDate = gameDate;
        this.competition = competition;
        this.country = country;
        this.flag = flag;
        this.teamOne = teamOne;
        this.teamTwo = teamTwo;
        this.prediction = prediction;
        this.odds = odds;
        this.outcome = outcome;
        this.outcomeType = outcomeType;
        this.golden = golden;
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getGameDate() {
        return gameDate;
    }

    public String getCompetition() {
        return competition;
    }

    public String getCountry() {
        return country;
    }

    public String getTeamOne() {
        return teamOne;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public String getPrediction() {
        return prediction;
    }

    public String getOdds() {
        return odds;
    }

    public String getOutcome() {
        return outcome;
    }

    public String getOutcomeType() {
        return outcomeType;
    }

    public String getGolden() {
        return golden;
    }

    public String getFavorite() {
        return favorite;
    }
}
