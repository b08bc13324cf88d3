/*
 * Plain data holder for one live prediction row. It has eighteen String fields covering the
 * fixture, the two teams, the prediction and odds, the live timer and scores, the result, and the
 * golden and favorite markers. The object is filled either through the full constructor or field
 * by field through the setters, and read back through the matching getters. No accessor checks,
 * converts or copies any value.
 */
package soccer.app.soccerpredictions;

/**
 * Holds the data of a live competition prediction
 */

public class CompetitionDataLive {
    /**
     * id and fixture_id are separate values; the constructor and accessors never derive one from
     * the other.
     */
    private String id;
    private String fixture_id;
    private String gameTime;
    private String gameDate;
    private String competition;
    private String country;
    private String flag;
    private String teamOne;
    private String teamTwo;
    private String prediction;
    private String odds;
    /**
     * The timer and both scores are kept as text exactly as supplied; nothing here parses them as
     * numbers.
     */
    private String game_timer;
    private String teamone_score;
    private String teamtwo_score;
    private String outcome;
    private String outcomeType;
    private String golden;
    /**
     * golden and favorite are also Strings, so any marker value is stored unchanged.
     */
    private String favorite;

    /**
     * Leaves every field null, for code that fills the object through the setters.
     */
    public CompetitionDataLive() {
    }

    /**
     * Arguments are stored in the order given: id, fixture_id, time, date, competition, country,
     * flag, both teams, prediction, odds, game_timer, both scores, outcome, outcomeType, golden
     * and favorite. All are Strings, so a call that swaps two of them still compiles.
     */
    public CompetitionDataLive(String id,String fixture_id, String gameTime, String gameDate, String competition,
                           String country, String flag, String teamOne, String teamTwo, String prediction,
                           String odds, String game_timer, String teamone_score, String teamtwo_score,
                               String outcome, String outcomeType, String golden, String favorite) {
        this.id = id;
        this.fixture_id=fixture_id;
        this.gameTime = gameTime;
        this.gameDate = gameDate;
        this.competition = competition;
        this.country = country;
        this.flag = flag;
        this.teamOne = teamOne;
        this.teamTwo = teamTwo;
        this.prediction = prediction;
        this.odds = odds;
        this.game_timer=game_timer;
        this.teamone_score=teamone_score;
        this.teamtwo_score=teamtwo_score;
        this.outcome = outcome;
        this.outcomeType = outcomeType;
        this.golden = golden;
        this.favorite=favorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFixture_id() {
        return fixture_id;
    }

    public void setFixture_id(String fixture_id) {
        this.fixture_id = fixture_id;
    }

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public String getGameDate() {
        return gameDate;
    }

    public void setGameDate(String gameDate) {
        this.gameDate = gameDate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTeamOne() {
        return teamOne;
    }

    public void setTeamOne(String teamOne) {
        this.teamOne = teamOne;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public void setTeamTwo(String teamTwo) {
        this.teamTwo = teamTwo;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getGame_timer() {
        return game_timer;
    }

    public void setGame_timer(String game_timer) {
        this.game_timer = game_timer;
    }

    public String getTeamone_score() {
        return teamone_score;
    }

    public void setTeamone_score(String teamone_score) {
        this.teamone_score = teamone_score;
    }

    public String getTeamtwo_score() {
        return teamtwo_score;
    }

    public void setTeamtwo_score(String teamtwo_score) {
        this.teamtwo_score = teamtwo_score;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getOutcomeType() {
        return outcomeType;
    }

    public void setOutcomeType(String outcomeType) {
        this.outcomeType = outcomeType;
    }

    public String getGolden() {
        return golden;
    }

    public void setGolden(String golden) {
        this.golden = golden;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
