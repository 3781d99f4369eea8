package app.startup;

/** Marks the class that sets the app up when its process starts. */
public interface AppInitializer {
}
