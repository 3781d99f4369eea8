package app.settings;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The document picker that the log export asks for a place with; the input is the suggested file
 * name, the result the chosen document's Uri (null when cancelled). kind 0 is a plain-text document.
 */
public final class ResultContract extends ActivityResultContracts.CreateDocument {
    public final int kind;

    public ResultContract(int kind) {
        super("text/plain");
        this.kind = kind;
    }
}
