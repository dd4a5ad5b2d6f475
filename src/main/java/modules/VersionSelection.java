package modules;

/**
 * selection: 1 remote, -1 local, 0 neither.
 */
public class VersionSelection {
    public int remoteVersion, localVersion, selection;
}
