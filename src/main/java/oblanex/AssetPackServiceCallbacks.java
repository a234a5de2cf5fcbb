/*
 * Contract for asset pack service operations. Requests for downloads, pack files, states and
 * locations return PendingTask results, while errors, status, cancellation, removal and sync are
 * one-way calls with no result.
 */
package oblanex;

import java.util.List;
import java.util.Map;

import playtasks.PendingTask;

public interface AssetPackServiceCallbacks {
    void onError(int code, String message);

    PendingTask requestDownload(int version, String packageName, String assetPackName, int fileOffset);

    PendingTask requestPackFiles(List packNames, List fileOffsets, Map packDirs);

    void notifyStatus(int code, String packageName, String assetPackName, int pieceOffset);

    void notifyCancelled(int chunksAlreadyExtracted);

    PendingTask fetchStates(Map packAndErrorCodeMap);

    void removePack(String packName);

    void removePacks(List packNames);

    PendingTask requestPackLocations(List packNames, AssetPackLocator handler, Map packsThatFailedWithErrorCodes);

    void sync();
}
