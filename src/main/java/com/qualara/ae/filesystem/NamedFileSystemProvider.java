package com.qualara.ae.filesystem;

/**
 * This interface is used to manage a repository of {@link FileSystemProvider file systems} referenced by name.
 */
public interface NamedFileSystemProvider {

    /**
     * Retrieves the named filesystem from the repository.
     *
     * @param name The name of the filesystem to retrieve
     * @return The desired provider and what most calling code will want to use.
     */
    FileSystemProvider byName(String name);

    /**
     * @return The names that can retrieved using {@link #byName(String)}.
     */
    Iterable<String> getAvailableNames();

    /**
     * Add {@code fileSystem}, referenced by {@code name}, to this repo.
     *
     * @param name       The name used to reference {@code fileSystem} in this repo.
     * @param fileSystem The filesystem we want to make referenceable as {@code name} in this repo.
     */
    void registerFileSystem(String name, FileSystemProvider fileSystem);

    /**
     * @param name The name of the filesystem to remove.
     * @return The filesystem most recently mapped to {@code name}.
     * Null if no key {@code name} was found in the repository.
     */
    FileSystemProvider removeFileSystem(String name);
}
