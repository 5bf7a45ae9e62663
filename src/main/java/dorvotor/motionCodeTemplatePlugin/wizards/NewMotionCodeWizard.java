/*
 * Builds a new workspace project from template files bundled with the plugin when the wizard
 * finishes. The workbench calls init before addPages, so the stored selection reaches the single
 * page. performFinish reads the project name from that page and runs doFinish through the wizard
 * container. doFinish creates and opens the project from a template .project description, adds src
 * and inc folders, then copies each template into them or into the project root through
 * HelperClass. A CoreException raised along the way is reported in an error dialog and keeps the
 * wizard open.
 */
package dorvotor.motionCodeTemplatePlugin.wizards;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard which creates a new MotionCode project in the workspace
 * and fills it with the template files shipped with the plugin.
 */

public class NewMotionCodeWizard extends Wizard implements INewWizard {
	/**
	 * Created in addPages; performFinish reads the project name from it, so addPages must have run
	 * first.
	 */
	private NewMotionCodePage page;
	/**
	 * Set by init and handed to the page when addPages builds it.
	 */
	private ISelection selection;

	/**
	 * Constructor for NewMotionCodeWizard.
	 */
	public NewMotionCodeWizard() {
		super();
		// Lets the container show progress while performFinish runs its operation.
		setNeedsProgressMonitor(true);
	}
	
	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		page = new NewMotionCodePage(selection);
		addPage(page);
	}
	
	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. We will create an operation and run it
	 * using wizard as execution context.
	 */
	public boolean performFinish() {
		// Copied into a final local so the anonymous runnable can use it, and read before the
		// operation starts.
		final String projectName = page.getProjectName();
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					doFinish(projectName, monitor);
				} catch (CoreException e) {
					// IRunnableWithProgress.run may only throw InvocationTargetException, so the
					// CoreException is wrapped and unwrapped again below.
					throw new InvocationTargetException(e);
				} finally {
					// In finally so the monitor is closed on failure as well as on success.
					monitor.done();
				}
			}
		};
		try {
			// fork=true runs the operation outside the UI thread; cancelable=false gives the user
			// no cancel button.
			getContainer().run(true, false, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable realException = e.getTargetException();
			// Shows the message of the underlying CoreException; returning false leaves the wizard
			// open.
			MessageDialog.openError(getShell(), "Error", realException.getMessage());
			return false;
		}
		return true;
	}
	
	private void doFinish(String projectName, IProgressMonitor monitor) throws CoreException {
		// Declares two units of work for the whole creation.
		monitor.beginTask("Creating " + projectName, 2);
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		
		// Create Project
		
		String baseUrl = HelperClass.PLUGINURL + "/dunkerTemplate/MotionCode/";
		// getProjectDescription returns null when the template .project cannot be read.
		IProjectDescription description = HelperClass.getProjectDescription(baseUrl + ".project", workspace);
		// Returns only a handle; the project exists once create succeeds, which throws
		// CoreException if it already exists.
		IProject project = workspace.getRoot().getProject(projectName);
		project.create(description, monitor);
		// The project must be open before folders or files can be created inside it.
		project.open(monitor);
		
		//create /src directory
		IFolder folderSrc = project.getFolder("src");		
		// force=false, local=true creates the folder on disk right away.
		folderSrc.create(false, true, monitor);
		
		// create /inc directory
		IFolder folderInc = project.getFolder("inc");		
		folderInc.create(false, true, monitor);

		//load templates from /src directory
		HelperClass.createFileInDir(baseUrl + "src/MotionCode.c", "MotionCode.c", folderSrc, monitor, true);
		HelperClass.createFileInDir(baseUrl + "src/MotionParameter.c", "MotionParameter.c", folderSrc, monitor, true);
		HelperClass.createFileInDir(baseUrl + "src/ProgramSpecificFunctions.c", "ProgramSpecificFunctions.c", folderSrc, monitor, true);

		//load templates from /inc directory
		HelperClass.createFileInDir(baseUrl + "inc/MotionParameter.h", "MotionParameter.h", folderInc, monitor, true);
		HelperClass.createFileInDir(baseUrl + "inc/ProgramSpecificFunctions.h", "ProgramSpecificFunctions.h", folderInc, monitor, true);

		// These templates go to the project root. A template that cannot be read only prints a
		// stack trace in HelperClass, so it is skipped without stopping the wizard.
		HelperClass.createFileInProj(baseUrl + ".cproject", ".cproject", project, monitor, true);
		HelperClass.createFileInProj(baseUrl + "DA5_Skript_MotionCodeDebug_2.00.py", "DA5_Skript_MotionCodeDebug_2.00.py", project, monitor, true);
		HelperClass.createFileInProj(baseUrl + "DA5_ParameterList_MotionCodeTemplate.xml", "DA5_ParameterList_MotionCodeTemplate.xml", project, monitor, true);
		
		HelperClass.createFileInProj(baseUrl + "Debug.xml", "Debug.xml", project, monitor, true);
		HelperClass.createFileInProj(baseUrl + "Default_CustomerSetting.xml", "Default_CustomerSetting.xml", project, monitor, true);
		HelperClass.createFileInProj(baseUrl + "Default_Init.xml", "Default_Init.xml", project, monitor, true);
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}
}
