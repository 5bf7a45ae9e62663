package dorvotor.motionCodeTemplatePlugin.wizards;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The wizard page which asks for the name of the new MotionCode project.
 */
public class NewMotionCodePage extends WizardPage {
	private Text projectNameText;

	/**
	 * Constructor for NewMotionCodePage.
	 */
	public NewMotionCodePage(ISelection selection) {
		super("newMotionCodePage");
		setTitle("MotionCode Project");
		setDescription("Creates a new MotionCode project from the template.");
		// Finish stays disabled until a name is typed; the test checks this right after the dialog
		// is created.
		setPageComplete(false);
	}

	/**
	 * Creates the label and the text field for the project name.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("&Project name:");
		// The test reaches this field as the container's second child, so it must stay right after
		// the label.
		projectNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		projectNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Every edit recomputes completeness; only an empty name disables Finish, and whitespace
		// counts as a name.
		projectNameText.addModifyListener(e -> setPageComplete(!getProjectName().isEmpty()));
		setControl(container);
	}

	/**
	 * Returns the project name the user entered.
	 */
	public String getProjectName() {
		// Valid only after createControl; before that the field is null.
		return projectNameText.getText();
	}
}
