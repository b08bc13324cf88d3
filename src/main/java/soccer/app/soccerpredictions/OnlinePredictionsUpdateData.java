/*
 * Holds one prediction's result update as strings: its id, game date, outcome and outcome type. It
 * has plain getters and setters and no logic.
 */
package soccer.app.soccerpredictions;

public class OnlinePredictionsUpdateData {



    private String id;
    private String game_date;
    private String outcome;
    private String outcomeType;

    /**
     * Leaves every field null until the setters fill them.
     */
    public OnlinePredictionsUpdateData() {

    }


    public OnlinePredictionsUpdateData(String id, String game_date, String outcome, String outcomeType) {
        this.id = id;
        this.game_date = game_date;
        this.outcome = outcome;
        this.outcomeType = outcomeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_date() {
        return game_date;
    }

    public void setGame_date(String game_date) {
        this.game_date = game_date;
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
}
