package dorvotor.motionCodeTemplatePlugin.wizards;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Helper class which provides functionality to write files into directories
 *
 */
public class HelperClass {
	
	/**
	 * Base URL of this plugin's bundle. Templates are resolved through the platform URL scheme, so
	 * they are read from inside the installed plugin rather than from a file path.
	 */
	public static final String PLUGINURL = "platform:/plugin/dorvotor.motionCodeTemplatePlugin";
	/**
	 * Creates a file with the content read from the given url in a specific directory.
	 * @param url Url of the content of the file which is to be created.
	 * @param name Name of the new file.
	 * @param parent The parent directory of the new file.
	 */
	public static void createFileInDir(String url, String name, final IFolder parent, final IProgressMonitor monitor, boolean force) throws CoreException{
		// Only an IOException (bad URL, missing template) is caught and printed. The file is then
		// not created and the caller carries on. A CoreException from create still propagates.
		try {
			URL templateUrl = new URL(url);
			InputStream inputStream = templateUrl.openConnection().getInputStream();
			// With force true, the file is written even if the workspace is out of sync with disk.
			// An existing file of the same name still makes create fail.
			parent.getFile(name).create(inputStream, force, monitor);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates a file with the content read from the given url in a specific project.
	 * @param url Url of the content of the file which is to be created.
	 * @param name Name of the new file.
	 * @param parent The project which will contain the new file.
	 */
	public static void createFileInProj(String url, String name, final IProject parent, final IProgressMonitor monitor, boolean force) throws CoreException{
		// Same rules as createFileInDir, but the file goes into the project root.
		try {
			URL templateUrl = new URL(url);
			InputStream inputStream = templateUrl.openConnection().getInputStream();
			parent.getFile(name).create(inputStream, force, monitor);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads a project description from the given url; returns null if it cannot be read.
	 */
	public static IProjectDescription getProjectDescription(String url, IWorkspace workspace) throws CoreException{
		IProjectDescription description = null;
		// If the URL cannot be opened, null is returned instead of throwing. Callers receive null
		// with no other signal.
		try {
			URL templateUrl = new URL(url);
			try (InputStream inputStream = templateUrl.openConnection().getInputStream()) {
				description = workspace.loadProjectDescription(inputStream);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return description;
		
	}

}
